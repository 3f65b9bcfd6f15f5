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
public final class CreditHistoryPresenterImpl_Factory<V extends CreditHistoryView>
    implements Factory<CreditHistoryPresenterImpl<V>> {
  private final MembersInjector<CreditHistoryPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public CreditHistoryPresenterImpl_Factory(
      MembersInjector<CreditHistoryPresenterImpl<V>> membersInjector,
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
  public CreditHistoryPresenterImpl<V> get() {
    // The constructor arguments come first and member injection fills fields afterwards, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreditHistoryPresenterImpl<V>(
            dataManagerProvider.get(), utilsProvider.get(), disposablesProvider.get()));
  }

  /**
   * Static entry point. V is inferred at the call site.
   */
  public static <V extends CreditHistoryView> Factory<CreditHistoryPresenterImpl<V>> create(
      MembersInjector<CreditHistoryPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new CreditHistoryPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, utilsProvider, disposablesProvider);
  }
}
