/*
 * Holds a members injector and three providers, given through the constructor or the static
 * create(), and combines them each time a presenter is asked for. Nothing is cached, so two get()
 * calls return two separate presenters, each built from fresh provider values.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new SelectStudentsPresenterImpl on each get() and then runs member injection on it.
 */
public final class SelectStudentsPresenterImpl_Factory<V extends SelectStudentsView> implements Factory<SelectStudentsPresenterImpl<V>> {
  /**
   * Run on each new presenter after construction, to fill any field-injected members.
   */
  private final MembersInjector<SelectStudentsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectStudentsPresenterImpl_Factory(
      MembersInjector<SelectStudentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The asserts check only when Java assertions are enabled. Otherwise a null is stored and
    // fails later, inside get().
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
  public SelectStudentsPresenterImpl<V> get() {
    // Constructor injection comes first and member injection follows on the finished object, so
    // injected fields can rely on the constructor's arguments. Each provider's get() is called
    // once per presenter.
    return MembersInjectors.injectMembers(membersInjector, new SelectStudentsPresenterImpl<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Does the same as the constructor, with V inferred at the call site.
   */
  public static <V extends SelectStudentsView> Factory<SelectStudentsPresenterImpl<V>> create(
      MembersInjector<SelectStudentsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectStudentsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
