package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter through its constructor, then runs member injection on it. Each get()
 * creates a new instance.
 */
public final class HomeworkCreateUpdatePresenterImpl_Factory<V extends HomeworkCreateUpdateView>
    implements Factory<HomeworkCreateUpdatePresenterImpl<V>> {
  private final MembersInjector<HomeworkCreateUpdatePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public HomeworkCreateUpdatePresenterImpl_Factory(
      MembersInjector<HomeworkCreateUpdatePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts only run with assertions on.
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
  public HomeworkCreateUpdatePresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeworkCreateUpdatePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends HomeworkCreateUpdateView> Factory<HomeworkCreateUpdatePresenterImpl<V>> create(
      MembersInjector<HomeworkCreateUpdatePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new HomeworkCreateUpdatePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
