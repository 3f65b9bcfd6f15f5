package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.scheduler.SchedulerProvider;

/**
 * Builds the presenter through its constructor, then runs the members injector on it, so field
 * injection sees the constructed object.
 */
public final class HomeworkDetailPresenterImpl_Factory<V extends HomeworkDetailView> implements Factory {
  private final MembersInjector<HomeworkDetailPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeworkDetailPresenterImpl_Factory(
      MembersInjector<HomeworkDetailPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java asserts run only when enabled. Without them, a null provider surfaces at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProviderProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeworkDetailPresenter<V> get() {
    // Each get() takes values from all three providers and builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeworkDetailPresenter<V>(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends HomeworkDetailView> Factory<HomeworkDetailPresenter<V>> create(
      MembersInjector<HomeworkDetailPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeworkDetailPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
