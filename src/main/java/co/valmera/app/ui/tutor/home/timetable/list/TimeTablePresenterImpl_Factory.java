/*
 * Dagger factory for TimeTablePresenterImpl. The constructor stores a members injector and three
 * providers. Each get() builds a new presenter from fresh provider values and returns it after
 * member injection, and create() is a static route to the same constructor.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new TimeTablePresenterImpl on each get() and then runs member injection on it.
 */
public final class TimeTablePresenterImpl_Factory<V extends TimetableListView> implements Factory<TimeTablePresenterImpl<V>> {
  private final MembersInjector<TimeTablePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TimeTablePresenterImpl_Factory(
      MembersInjector<TimeTablePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null is stored and surfaces
    // as a NullPointerException on the first get().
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
  public TimeTablePresenterImpl<V> get() {
    // Nothing is cached here, so whether presenters or their parts are shared depends on the scope
    // of the providers and of whatever holds this factory.
    return MembersInjectors.injectMembers(membersInjector, new TimeTablePresenterImpl<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TimetableListView> Factory<TimeTablePresenterImpl<V>> create(
      MembersInjector<TimeTablePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TimeTablePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
