package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get call builds a new presenter from the three providers and then runs members injection on
 * it.
 */
public final class StudentListPresenterImpl_Factory<V extends StudentListView> implements Factory<StudentListPresenter<V>> {
  private final MembersInjector<StudentListPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;


  public StudentListPresenterImpl_Factory(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces as an
    // exception on the first get call.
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
  public StudentListPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentListPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static <V extends StudentListView> Factory<StudentListPresenter<V>> create(
      MembersInjector<StudentListPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new StudentListPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
