/*
 * The constructor stores four references that never change afterwards. Each later get call uses
 * them to build a presenter. Whether presenters share a DataManager, SchedulerProvider or
 * CompositeDisposable depends only on what these providers return.
 */
package co.valmera.app.ui.student.home.batcheslist;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new StudentBatchesPresenterImpl on every get() from its three providers, then runs member
 * injection on it. The null checks in the constructor are asserts, so they run only when
 * assertions are enabled.
 */
public final class StudentBatchesPresenterImpl_Factory<V extends StudentBatchesView> implements Factory<StudentBatchesPresenterImpl<V>> {
  /**
   * This injector runs on each presenter after it is built, to fill its injected members.
   */
  private final MembersInjector<StudentBatchesPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each presenter adds its subscriptions to the disposable this provider gives it, so one shared
   * instance would be shared by every presenter built here.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public StudentBatchesPresenterImpl_Factory(
      MembersInjector<StudentBatchesPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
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
  public StudentBatchesPresenterImpl<V> get() {
    // Provider values are passed in the order of the presenter constructor's parameters.
    // MembersInjectors.injectMembers returns the instance it was given, so the injected presenter
    // is what get returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentBatchesPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static <V extends StudentBatchesView> Factory<StudentBatchesPresenterImpl<V>> create(
      MembersInjector<StudentBatchesPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // Because create is static, the compiler infers V from the arguments at the call site.
    return new StudentBatchesPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
