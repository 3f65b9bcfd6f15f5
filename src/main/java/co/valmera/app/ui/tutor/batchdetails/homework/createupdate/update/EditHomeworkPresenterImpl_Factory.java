package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), with no caching, from the three providers.
 */
public final class EditHomeworkPresenterImpl_Factory<V extends EditHomeworkView> implements Factory<EditHomeworkPresenterImpl<V>> {
  private final MembersInjector<EditHomeworkPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditHomeworkPresenterImpl_Factory(
      MembersInjector<EditHomeworkPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails at the first
    // createPresenter call.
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
  public EditHomeworkPresenterImpl<V> get() {
    return createPresenter();
  }

  public EditHomeworkPresenterImpl<V> createPresenter() {
    // The constructor runs first. Field injection then runs on the finished instance, which is
    // returned.
    return MembersInjectors.injectMembers(membersInjector,
        new EditHomeworkPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends EditHomeworkView> Factory<EditHomeworkPresenterImpl<V>> create(
      MembersInjector<EditHomeworkPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditHomeworkPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
