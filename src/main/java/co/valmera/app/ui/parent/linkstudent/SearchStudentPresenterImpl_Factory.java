package co.valmera.app.ui.parent.linkstudent;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get. Constructor arguments come from their providers, then
 * members injection runs on the result.
 */
public final class SearchStudentPresenterImpl_Factory<V extends SearchStudentView>
    implements Factory<SearchStudentPresenter<V>> {
  private final MembersInjector<SearchStudentPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public SearchStudentPresenterImpl_Factory(
      MembersInjector<SearchStudentPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get().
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
  public SearchStudentPresenter<V> get() {
    // Constructor injection comes first, then membersInjector fills any injected members on the
    // new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        (SearchStudentPresenter<V>)
            new SearchStudentPresenter<V>(
                dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get()));
  }

  /**
   * Static entry point for the generated component; it only wraps the constructor.
   */
  public static <V extends SearchStudentView>
      Factory<SearchStudentPresenter<V>> create(
          MembersInjector<SearchStudentPresenter<V>> membersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new SearchStudentPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
