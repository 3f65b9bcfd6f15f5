/*
 * A Dagger factory that makes a new CownerDetailsPresenter on every get call. The constructor
 * stores a members injector and three providers, asserting that each is non-null. get asks each
 * provider for a value, constructs the presenter with those values, runs the members injector on
 * it and returns that same instance. create is a static shortcut to the constructor that carries
 * the view type parameter through.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CownerDetailsPresenter_Factory<V extends CownerDetailsView> implements Factory<CownerDetailsPresenter<V>> {
  private final MembersInjector<CownerDetailsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public CownerDetailsPresenter_Factory(
      MembersInjector<CownerDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    // These asserts only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CownerDetailsPresenter<V> get() {
    // Constructor arguments are fetched in order (data manager, scheduler provider, then
    // disposable), and member injection runs only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CownerDetailsPresenter<>(
            dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get()));
  }

  public static <V extends CownerDetailsView> Factory<CownerDetailsPresenter<V>> create(
      MembersInjector<CownerDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new CownerDetailsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposablesProvider);
  }
}
