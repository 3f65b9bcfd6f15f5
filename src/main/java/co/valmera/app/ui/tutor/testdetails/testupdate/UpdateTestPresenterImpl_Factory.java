package co.valmera.app.ui.tutor.testdetails.testupdate;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new UpdateTestPresenterImpl on every get() from fresh provider values, then applies
 * membersInjector to it.
 */
public final class UpdateTestPresenterImpl_Factory<V extends UpdateTestView> implements Factory<UpdateTestPresenterImpl<V>> {
  private final MembersInjector<UpdateTestPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public UpdateTestPresenterImpl_Factory(
      MembersInjector<UpdateTestPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider fails at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public UpdateTestPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpdateTestPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static <V extends UpdateTestView> Factory<UpdateTestPresenterImpl<V>> create(
      MembersInjector<UpdateTestPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new UpdateTestPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
