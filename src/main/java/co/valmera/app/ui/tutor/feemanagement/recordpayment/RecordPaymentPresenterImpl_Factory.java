package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new RecordPaymentPresenterImpl on each get(), taking a fresh value from every provider,
 * then injects its members.
 */
public final class RecordPaymentPresenterImpl_Factory<V extends RecordPaymentView>
    implements Factory<RecordPaymentPresenterImpl<V>> {
  private final MembersInjector<RecordPaymentPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public RecordPaymentPresenterImpl_Factory(
      MembersInjector<RecordPaymentPresenterImpl<V>> membersInjector,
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
  public RecordPaymentPresenterImpl<V> get() {
    // The constructor runs first, then member injection on that same instance before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector,
    new RecordPaymentPresenterImpl<V>(
        dataManagerProvider.get(), schedulersProvider.get(), disposableProvider.get()));
  }

  /**
   * A static generic factory so that V is inferred from the call site.
   */
  public static <V extends RecordPaymentView> Factory<RecordPaymentPresenterImpl<V>> create(
      MembersInjector<RecordPaymentPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new RecordPaymentPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulersProvider, disposableProvider);
  }
}
