package co.valmera.app.ui.tutor.batchdetails.homework;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for HomeworkPresenterImpl. It builds the presenter through its constructor, then
 * runs member injection on it.
 */
public final class HomeworkPresenterImpl_Factory<V extends HomeworkView> implements Factory {
  private final MembersInjector<HomeworkPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  @Override
  public Object get()
  {
    return createPresenter();
  }
  
  public HomeworkPresenterImpl_Factory(MembersInjector<HomeworkPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
  {
    // These checks only run when the JVM has assertions enabled. Otherwise a null provider goes
    // unnoticed until get() is called.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (dataManagerProvider != null);
    this.dataManagerProvider = dataManagerProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (compositeDisposableProvider != null);
    this.compositeDisposableProvider = compositeDisposableProvider;
  }
  
  public HomeworkPresenterImpl<V> createPresenter()
  {
    // Every call builds a new presenter from whatever the providers return at that moment. Members
    // are injected after construction.
    return MembersInjectors.injectMembers(this.membersInjector, new HomeworkPresenterImpl(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get()));
  }
  
  public static <V extends HomeworkView> Factory<HomeworkPresenterImpl<V>> create(MembersInjector<HomeworkPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
  {
    return new HomeworkPresenterImpl_Factory<>(membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
