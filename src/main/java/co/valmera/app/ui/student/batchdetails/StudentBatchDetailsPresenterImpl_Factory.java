package co.valmera.app.ui.student.batchdetails;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Produces a presenter for any view type V. Each get() builds a new instance from the three
 * providers and then applies members injection to it.
 */
public final class StudentBatchDetailsPresenterImpl_Factory<V extends StudentBatchDetailsView>
    implements Factory<StudentBatchDetailsPresenterImpl<V>> {
  private final MembersInjector<StudentBatchDetailsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public StudentBatchDetailsPresenterImpl_Factory(
      MembersInjector<StudentBatchDetailsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These assertions are checked only when enabled at runtime. With them off, a null provider
    // fails on the first get().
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
  public StudentBatchDetailsPresenterImpl<V> get() {
    // Constructor arguments are taken from the providers in declaration order. injectMembers then
    // runs on the new instance and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentBatchDetailsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point that wires the injector and the three providers into a new factory.
   */
  public static <V extends StudentBatchDetailsView> Factory<StudentBatchDetailsPresenterImpl<V>> create(
      MembersInjector<StudentBatchDetailsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new StudentBatchDetailsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
