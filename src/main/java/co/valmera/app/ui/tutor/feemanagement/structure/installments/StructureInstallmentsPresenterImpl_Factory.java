package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from its three dependencies and then runs members injection on it.
 */
public final class StructureInstallmentsPresenterImpl_Factory<V extends StructureInstallmentsView>
    implements Factory<StructureInstallmentsPresenterImpl<V>> {
  private final MembersInjector<StructureInstallmentsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StructureInstallmentsPresenterImpl_Factory(
      MembersInjector<StructureInstallmentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when assertions are enabled. Without them a null provider fails on the
    // first get().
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
  public StructureInstallmentsPresenterImpl<V> get() {
    // Each get() builds a new presenter and asks every provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StructureInstallmentsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point for creating the factory; it has the same arguments as the constructor.
   */
  public static <V extends StructureInstallmentsView> Factory<StructureInstallmentsPresenterImpl<V>> create(
      MembersInjector<StructureInstallmentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StructureInstallmentsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
