/*
 * Builds StudentsPresenter instances for dependency injection. Each get call creates a new
 * presenter from fresh values of the data manager, scheduler and disposable providers, then
 * applies membersInjector to it. create is a static shortcut to the constructor.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StudentsPresenter_Factory<V extends StudentsMvpView> implements Factory<StudentsPresenter<V>> {
  /**
   * Applied after construction, so any injected members see a fully built presenter.
   */
  private final MembersInjector<StudentsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public StudentsPresenter_Factory(
      MembersInjector<StudentsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These null checks only run when Java assertions are enabled.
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
  public StudentsPresenter<V> get() {
    // The factory keeps no instance, so each call returns a distinct presenter with its own paging
    // and search state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends StudentsMvpView> Factory<StudentsPresenter<V>> create(
      MembersInjector<StudentsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new StudentsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
