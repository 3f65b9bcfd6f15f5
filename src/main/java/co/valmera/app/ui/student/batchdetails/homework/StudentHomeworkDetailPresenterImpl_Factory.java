package co.valmera.app.ui.student.batchdetails.homework;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new StudentHomeworkDetailPresenterImpl from the three providers and then runs
 * membersInjector on it. No instance is shared between calls.
 */
public final class StudentHomeworkDetailPresenterImpl_Factory<V extends StudentHomeworkDetailView> implements Factory<StudentHomeworkDetailPresenterImpl<V>> {
  private final MembersInjector<StudentHomeworkDetailPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public StudentHomeworkDetailPresenterImpl_Factory(
      MembersInjector<StudentHomeworkDetailPresenterImpl<V>> membersInjector,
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
  public StudentHomeworkDetailPresenterImpl<V> get() {
    // The constructor runs before membersInjector, so injected members are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentHomeworkDetailPresenterImpl<>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static <V extends StudentHomeworkDetailView> Factory<StudentHomeworkDetailPresenterImpl<V>> create(
      MembersInjector<StudentHomeworkDetailPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new StudentHomeworkDetailPresenterImpl_Factory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
