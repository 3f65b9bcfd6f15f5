package co.valmera.app.ui.tutor.createtest.selectchapter;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SelectChapterPresenterImpl from the providers and then
 * runs member injection on it.
 */
public final class SelectChapterPresenterImpl_Factory<V extends SelectChapterView> implements Factory<SelectChapterPresenterImpl<V>> {
  private final MembersInjector<SelectChapterPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public SelectChapterPresenterImpl_Factory(
      MembersInjector<SelectChapterPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider only fails when
    // get() is called.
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
  public SelectChapterPresenterImpl<V> get() {
    return createInstance();
  }

  public SelectChapterPresenterImpl<V> createInstance() {
    // The constructor runs first, and member injection follows on the new instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectChapterPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point. It is the same as calling the constructor directly.
   */
  public static <V extends SelectChapterView> Factory<SelectChapterPresenterImpl<V>> create(
      MembersInjector<SelectChapterPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new SelectChapterPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
