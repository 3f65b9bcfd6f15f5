package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory for AddResourcePresenter. Each get() builds a new instance from the current provider
 * values.
 */
public final class AddResourcePresenterImpl_Factory<V extends AddResourceView> implements dagger.internal.Factory<AddResourcePresenter<V>> {
  private final MembersInjector<AddResourcePresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddResourcePresenterImpl_Factory(
      MembersInjector<AddResourcePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are accepted
    // here and fail later in get().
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
  public AddResourcePresenter<V> get() {
    // Members injection runs on the new presenter, which is then returned.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new AddResourcePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the given providers in a new factory.
   */
  public static <V extends AddResourceView> dagger.internal.Factory<AddResourcePresenter<V>> create(
      MembersInjector<AddResourcePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddResourcePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
