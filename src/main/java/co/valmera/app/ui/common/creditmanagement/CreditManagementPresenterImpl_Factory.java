package co.valmera.app.ui.common.creditmanagement;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get creates a new presenter from the three providers, then runs member injection on it.
 */
public final class CreditManagementPresenterImpl_Factory<V extends CreditManagementView>
    implements Factory<CreditManagementPresenterImpl<V>> {
  private final MembersInjector<CreditManagementPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public CreditManagementPresenterImpl_Factory(
      MembersInjector<CreditManagementPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails later, at
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CreditManagementPresenterImpl<V> get() {
    // The constructor arguments come first and member injection fills fields afterwards, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreditManagementPresenterImpl<V>(
            dataManagerProvider.get(), utilsProvider.get(), disposablesProvider.get()));
  }

  /**
   * Static entry point. V is inferred at the call site.
   */
  public static <V extends CreditManagementView> Factory<CreditManagementPresenterImpl<V>> create(
      MembersInjector<CreditManagementPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new CreditManagementPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, utilsProvider, disposablesProvider);
  }
}
