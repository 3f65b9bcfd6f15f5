/*
 * Creates UpdateBatchPresenterImpl instances for Dagger. get() asks each of the three providers
 * for an argument, calls the constructor, then runs the members injector on the new object before
 * returning it. Each call therefore yields a separate presenter unless a caller caches it. create
 * is a static shortcut to the constructor.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new UpdateBatchPresenterImpl on each get() and then runs member injection on it.
 */
public final class UpdateBatchPresenterImpl_Factory<V extends UpdateBatchView> implements Factory<UpdateBatchPresenterImpl<V>> {
  private final MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateBatchPresenterImpl_Factory(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when Java assertions are enabled.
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
  public UpdateBatchPresenterImpl<V> get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new UpdateBatchPresenterImpl<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends UpdateBatchView> Factory<UpdateBatchPresenterImpl<V>> create(
      MembersInjector<UpdateBatchPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdateBatchPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
