/*
 * Builds CreateBatchPresenter instances for the dependency graph. get() takes a data manager,
 * scheduler provider and disposable container from their providers, constructs the presenter, then
 * runs the members injector on it. Because get() constructs a presenter each time, every call
 * yields a new one. create is a static shortcut to the constructor.
 */
package co.valmera.app.ui.tutor.createbatch;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateBatchPresenter_Factory<V extends CreateBatchMvpView> implements Factory<CreateBatchPresenter<V>> {
  private final MembersInjector<CreateBatchPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CreateBatchPresenter_Factory(
      MembersInjector<CreateBatchPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later when
    // get() dereferences it.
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
  public CreateBatchPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateBatchPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends CreateBatchMvpView> Factory<CreateBatchPresenter<V>> create(
      MembersInjector<CreateBatchPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CreateBatchPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
