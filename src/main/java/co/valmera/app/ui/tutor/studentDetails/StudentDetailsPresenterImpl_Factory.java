package co.valmera.app.ui.tutor.studentDetails;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); there is no caching here.
 */
public final class StudentDetailsPresenterImpl_Factory<V extends StudentDetailsView> implements Factory {
  private final MembersInjector<StudentDetailsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public StudentDetailsPresenterImpl_Factory(
      MembersInjector<StudentDetailsPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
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
  public StudentDetailsPresenter<V> get() {
    return createPresenter();
  }

  /**
   * Constructor dependencies are fetched from their providers on each call. Member injection then
   * runs on the new instance before it is returned.
   */
  public StudentDetailsPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentDetailsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point used in place of calling the constructor directly.
   */
  public static <V extends StudentDetailsView> Factory<StudentDetailsPresenter<V>> create(MembersInjector<StudentDetailsPresenter<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {  
    return new StudentDetailsPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
