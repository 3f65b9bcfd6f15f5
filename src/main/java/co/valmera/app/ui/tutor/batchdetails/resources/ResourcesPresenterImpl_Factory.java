/*
 * Dagger factory for ResourcesPresenter. Each get() asks the data manager, scheduler and
 * disposable providers for one value each, passes them to the presenter constructor in that order,
 * and then lets the members injector fill any injected fields before returning the presenter. The
 * factory caches nothing, so whether screens share a presenter depends on how the component wraps
 * this factory.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a ResourcesPresenter for each get() call from the three providers, then runs member
 * injection on it.
 */
public final class ResourcesPresenterImpl_Factory<V extends ResourcesView> implements Factory<ResourcesPresenter<V>> {
  private final MembersInjector<ResourcesPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider that becomes the presenter's second constructor argument.
   */
  private final Provider<SchedulerProvider> utilProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ResourcesPresenterImpl_Factory(
      MembersInjector<ResourcesPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when assertions are enabled, so in normal runs a null provider is
    // caught only later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ResourcesPresenter<V> get() {
    // Providers are read at call time, so a presenter built later can receive different dependency
    // instances than one built earlier.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ResourcesPresenter<V>(
            dataManagerProvider.get(), utilProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point. V is inferred at the call site, and a new factory is returned on every
   * call.
   */
  public static <V extends ResourcesView> Factory<ResourcesPresenter<V>> create(
      MembersInjector<ResourcesPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ResourcesPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, utilProvider, compositeDisposableProvider);
  }
}
