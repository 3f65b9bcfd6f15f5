/*
 * Dagger factory for the payment settings presenter. Each get call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, builds a new presenter with
 * them, then runs the members injector on it. Nothing is cached here, so each get builds a fresh
 * instance. create is a static helper that builds the factory from the same four arguments.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PaymentSettingsPresenterImpl_Factory<V extends MvpView>
    implements Factory<PaymentSettingsPresenterImpl<V>> {
  private final MembersInjector<PaymentSettingsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentSettingsPresenterImpl_Factory(
      MembersInjector<PaymentSettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled. Otherwise
    // a null provider fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaymentSettingsPresenterImpl<V> get() {
    // injectMembers runs member injection on the newly built instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentSettingsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends MvpView> Factory<PaymentSettingsPresenterImpl<V>> create(
      MembersInjector<PaymentSettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentSettingsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
}
