/*
 * Dagger factory for SelectTagsPresenterImpl. Each get() goes through createPresenter, which takes
 * one value from each provider, passes them to the constructor in the order data manager,
 * scheduler provider, composite disposable, then runs the members injector on the new object.
 * Nothing is cached, so every get() yields a fresh presenter built from whatever the providers
 * return at that moment. The static create does the same as the constructor.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds SelectTagsPresenterImpl from its three providers, then runs member injection on the new
 * instance.
 */
public final class SelectTagsPresenterImpl_Factory<V extends SelectTagsView> implements Factory<SelectTagsPresenterImpl<V>> {
  /**
   * Fills the presenter's injected fields after its constructor has returned.
   */
  private final MembersInjector<SelectTagsPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Its value becomes the constructor's third argument.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public SelectTagsPresenterImpl<V> get() {
    // Every call builds a new presenter rather than reusing one.
    return createPresenter();
  }

  public SelectTagsPresenterImpl_Factory(
      MembersInjector<SelectTagsPresenterImpl<V>> membersInjector,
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
  public SelectTagsPresenterImpl<V> createPresenter() {
    // MembersInjectors.injectMembers returns the same instance it was given once injection is
    // done, so the injected object is what callers receive.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectTagsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * V is inferred where create is called, and it must extend SelectTagsView.
   */
  public static <V extends SelectTagsView> Factory<SelectTagsPresenterImpl<V>> create(
      MembersInjector<SelectTagsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTagsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
