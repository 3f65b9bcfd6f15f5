package co.valmera.app.ui.student.cms.solutions;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new SolutionsPresenterImpl from the three providers and then runs
 * membersInjector on it. No instance is shared between calls.
 */
public final class SolutionsPresenterImpl_Factory<V extends SolutionsView> implements Factory<SolutionsPresenterImpl<V>> {
  private final MembersInjector<SolutionsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public SolutionsPresenterImpl_Factory(
      MembersInjector<SolutionsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails at the first get().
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
  public SolutionsPresenterImpl<V> get() {
    // The constructor runs before membersInjector, so injected members are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SolutionsPresenterImpl<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static <V extends SolutionsView> Factory<SolutionsPresenterImpl<V>> create(
      MembersInjector<SolutionsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new SolutionsPresenterImpl_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
