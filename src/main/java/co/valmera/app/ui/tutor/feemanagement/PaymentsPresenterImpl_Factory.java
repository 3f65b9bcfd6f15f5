package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values, then applies members injection.
 */
public final class PaymentsPresenterImpl_Factory<V extends PaymentsView> implements Factory<PaymentsPresenterImpl<V>> {
  private final MembersInjector<PaymentsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentsPresenterImpl_Factory(
      MembersInjector<PaymentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts are checked only when assertions are enabled, so a null argument may instead
    // surface later inside get().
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
  public PaymentsPresenterImpl<V> get() {
    // The constructor gets its dependencies first. Any field or method injection runs on the
    // finished instance afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static <V extends PaymentsView> Factory<PaymentsPresenterImpl<V>> create(
      MembersInjector<PaymentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
