package co.valmera.app.ui.tutor.createtest.selecttopic;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a SelectTopicPresenter from the three providers, then runs membersInjector on it for any
 * field injection.
 */
public final class SelectTopicPresenter_Factory<V extends SelectTopicMvpView>
    implements Factory<SelectTopicPresenter<V>> {
  private final MembersInjector<SelectTopicPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTopicPresenter_Factory(
      MembersInjector<SelectTopicPresenter<V>> membersInjector,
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
  public SelectTopicPresenter<V> get() {
    // Each get() builds a new presenter from fresh values taken from each provider. Construction
    // comes first, then member injection on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectTopicPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point; it does the same as calling the constructor.
   */
  public static <V extends SelectTopicMvpView> Factory<SelectTopicPresenter<V>> create(
      MembersInjector<SelectTopicPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTopicPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
