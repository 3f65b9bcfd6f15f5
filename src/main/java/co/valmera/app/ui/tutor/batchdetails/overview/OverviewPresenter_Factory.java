/*
 * Creates OverviewPresenter instances for dependency injection. Each call to get builds a new
 * presenter from the current values of the three providers, then runs the members injector on it
 * before returning it. The static create method only wraps the constructor, so callers can get a
 * typed factory without naming the class's type argument.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OverviewPresenter_Factory<V extends OverviewMvpView> implements Factory<OverviewPresenter<V>> {
  private final MembersInjector<OverviewPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public OverviewPresenter_Factory(
      MembersInjector<OverviewPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up later when get is called.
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
  public OverviewPresenter<V> get() {
    // Provider values are fetched again on every get, so whether presenters share a DataManager or
    // CompositeDisposable depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OverviewPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends  OverviewMvpView> Factory<OverviewPresenter<V>> create(
      MembersInjector<OverviewPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new OverviewPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
