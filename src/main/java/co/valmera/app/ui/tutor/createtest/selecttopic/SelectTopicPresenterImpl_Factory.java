package co.valmera.app.ui.tutor.createtest.selecttopic;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a SelectTopicPresenterImpl from the three providers, then runs membersInjector on it for any
 * field injection.
 */
public final class SelectTopicPresenterImpl_Factory<V extends SelectTopicView>
    implements Factory<SelectTopicPresenterImpl<V>> {
  private final MembersInjector<SelectTopicPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTopicPresenterImpl_Factory(
      MembersInjector<SelectTopicPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider fails
    // later in get().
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
  public SelectTopicPresenterImpl<V> get() {
    // Each get() builds a new presenter from fresh values taken from each provider. Construction
    // comes first, then member injection on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectTopicPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point; it does the same as calling the constructor.
   */
  public static <V extends SelectTopicView> Factory<SelectTopicPresenterImpl<V>> create(
      MembersInjector<SelectTopicPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTopicPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
