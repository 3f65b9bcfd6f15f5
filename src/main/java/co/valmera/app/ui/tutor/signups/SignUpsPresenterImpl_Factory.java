package co.valmera.app.ui.tutor.signups;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a presenter from the three providers and applies members injection to it before returning
 * it.
 */
public final class SignUpsPresenterImpl_Factory<V extends SignUpsView> implements Factory<SignUpsPresenter<V>> {
  private final MembersInjector<SignUpsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SignUpsPresenterImpl_Factory(MembersInjector<SignUpsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider fails only when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SignUpsPresenter<V> get() {
    // Every get() builds a new presenter and asks each provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignUpsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static <V extends SignUpsView> Factory<SignUpsPresenter<V>> create(
      MembersInjector<SignUpsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SignUpsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
