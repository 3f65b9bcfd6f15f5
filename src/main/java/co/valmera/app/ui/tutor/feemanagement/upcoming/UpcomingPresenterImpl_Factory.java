package co.valmera.app.ui.tutor.feemanagement.upcoming;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

/**
 * Dagger factory that builds a new presenter on every get() call and then applies member injection
 * to it.
 */
public final class UpcomingPresenterImpl_Factory<V extends UpcomingView> implements Factory<UpcomingPresenterImpl<V>> {
  private final MembersInjector<UpcomingPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpcomingPresenterImpl_Factory(
      MembersInjector<UpcomingPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // on the first get().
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
  public UpcomingPresenterImpl<V> get() {
    // Each call asks all three providers again, so whether instances are shared depends on how
    // those providers are bound.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpcomingPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory.
   */
  public static <V extends UpcomingView> Factory<UpcomingPresenterImpl<V>> create(
      MembersInjector<UpcomingPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpcomingPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
