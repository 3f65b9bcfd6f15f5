package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a presenter through its constructor with three dependencies, then runs membersInjector
 * for any field or method injection.
 */
public final class TaxDetailsPresenterImpl_Factory<V extends TaxDetailsView> implements Factory<TaxDetailsPresenterImpl<V>> {
  private final MembersInjector<TaxDetailsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public TaxDetailsPresenterImpl_Factory(
      MembersInjector<TaxDetailsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Java assertions are off unless enabled. Without them, a null provider shows up only when
    // get() is called.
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
  public TaxDetailsPresenterImpl<V> get() {
    // Each call constructs a new presenter and takes a fresh value from each provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaxDetailsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point so callers can wire the factory without naming the type argument.
   */
  public static <V extends TaxDetailsView> Factory<TaxDetailsPresenterImpl<V>> create(
      MembersInjector<TaxDetailsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new TaxDetailsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
