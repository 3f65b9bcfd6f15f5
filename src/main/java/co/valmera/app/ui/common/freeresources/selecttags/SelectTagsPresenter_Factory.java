package co.valmera.app.ui.common.freeresources.selecttags;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds SelectTagsPresenter from its three providers, then runs member injection on the new
 * instance.
 */
public final class SelectTagsPresenter_Factory<V extends SelectTagsMvpView> implements Factory<SelectTagsPresenter<V>> {
  private final MembersInjector<SelectTagsPresenter<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public SelectTagsPresenter<V> get() {
    return createPresenter();
  }

  public SelectTagsPresenter_Factory(
      MembersInjector<SelectTagsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The constructor runs first and member injection second, so injected fields are not yet set
   * during construction.
   */
  public SelectTagsPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectTagsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends SelectTagsMvpView> Factory<SelectTagsPresenter<V>> create(
      MembersInjector<SelectTagsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTagsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
