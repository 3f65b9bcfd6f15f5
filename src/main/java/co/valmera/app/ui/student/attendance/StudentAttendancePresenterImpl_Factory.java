package co.valmera.app.ui.student.attendance;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values, so presenters do not share
 * instances unless the providers return the same one.
 */
public final class StudentAttendancePresenterImpl_Factory<V extends StudentAttendanceView> implements Factory {
  private final MembersInjector<StudentAttendancePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public StudentAttendancePresenterImpl_Factory(
      MembersInjector<StudentAttendancePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get().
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
  public StudentAttendancePresenterImpl<V> get() {
    return createInstance();
  }

  /**
   * The constructor runs first, and member injection after it, on the finished instance.
   */
  public StudentAttendancePresenterImpl<V> createInstance() {
    return MembersInjectors.injectMembers(
            membersInjector,
            new StudentAttendancePresenterImpl<V>(
                    dataManagerProvider.get(),
                    schedulerProvider.get(),
                    disposableProvider.get()));
  }

  public static <V extends StudentAttendanceView> Factory<StudentAttendancePresenterImpl<V>> create(
          MembersInjector<StudentAttendancePresenterImpl<V>> membersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {
    return new StudentAttendancePresenterImpl_Factory<V>(
            membersInjector,
            dataManagerProvider,
            schedulerProvider,
            disposableProvider);
  }
}
