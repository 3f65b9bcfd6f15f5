/*
 * Dagger factory for HomePresenter. Each get() pulls a DataManager, SchedulerProvider and
 * CompositeDisposable from its providers, constructs a new presenter, and then runs the members
 * injector on it. The constructor asserts every dependency is non-null, which is checked only when
 * assertions are enabled. The static create method is the entry point the component uses to build
 * this factory with its four dependencies.
 */
package co.valmera.app.ui.tutor.home;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import co.valmera.app.utils.scheduler.SchedulerProvider;

public final class HomePresenter_Factory<V extends HomeView> implements Factory<HomePresenter<V>> {
  private final MembersInjector<HomePresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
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
  public HomePresenter<V> get() {
    // Constructor injection happens first, then member injection on the same instance, which is
    // returned. Every call yields a new presenter, so any sharing must come from the component's
    // scoping.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends HomeView> Factory<HomePresenter<V>> create(
      MembersInjector<HomePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
