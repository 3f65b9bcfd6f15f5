package co.valmera.app.ui.tutor.feemanagement.paid;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new PaidPresenterImpl on each get(), taking a fresh value from every provider. Members
 * are injected before the presenter is returned.
 */
public final class PaidPresenterImpl_Factory<V extends PaidView> implements Factory<PaidPresenterImpl<V>> {
  private final MembersInjector<PaidPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public PaidPresenterImpl_Factory(
      MembersInjector<PaidPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts are active only with -ea. Otherwise null providers are stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public PaidPresenterImpl<V> get() {
    // The constructor runs first, then member injection on that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
    new PaidPresenterImpl<V>(
        dataManagerProvider.get(), schedulersProvider.get(), disposableProvider.get()));
  }

  /**
   * A static generic factory so that V is inferred from the call site.
   */
  public static <V extends PaidView> Factory<PaidPresenterImpl<V>> create(
      MembersInjector<PaidPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new PaidPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulersProvider, disposableProvider);
  }
}
