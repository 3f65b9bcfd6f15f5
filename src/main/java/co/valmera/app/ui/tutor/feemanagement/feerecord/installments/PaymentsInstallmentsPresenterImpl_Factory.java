/*
 * Creates PaymentsInstallmentsPresenterImpl instances for Dagger. create and the constructor only
 * store a members injector and three providers. Each get goes through createPresenter, which asks
 * every provider for one value, builds the presenter from them, runs member injection on it and
 * returns it. No instance is kept between calls, so whether presenters share a DataManager,
 * SchedulerProvider or CompositeDisposable depends only on how those providers are scoped.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory that builds a new presenter on every get(), taking fresh dependencies from each
 * provider.
 */
public final class PaymentsInstallmentsPresenterImpl_Factory<V extends PaymentsInstallmentsView> implements Factory<PaymentsInstallmentsPresenterImpl<V>> {
  /**
   * Runs field and method injection on each presenter after its constructor has finished.
   */
  private final MembersInjector<PaymentsInstallmentsPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Asked once per presenter, so each presenter gets whatever CompositeDisposable this provider
   * hands out on that call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentsInstallmentsPresenterImpl_Factory(
      MembersInjector<PaymentsInstallmentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider passes here
    // unchecked.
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
  public PaymentsInstallmentsPresenterImpl<V> get() {
    // get and createPresenter return the same kind of result, so code outside Dagger can call
    // either one.
    return createPresenter();
  }

  /**
   * Constructor injection comes first, then member injection on the built instance.
   */
  public PaymentsInstallmentsPresenterImpl<V> createPresenter() {
    // Arguments are evaluated left to right, so the DataManager is requested first. injectMembers
    // hands back the instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PaymentsInstallmentsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Being static and generic lets V be inferred at the call site.
   */
  public static <V extends PaymentsInstallmentsView>
  Factory<PaymentsInstallmentsPresenterImpl<V>> create(
      MembersInjector<PaymentsInstallmentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentsInstallmentsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
