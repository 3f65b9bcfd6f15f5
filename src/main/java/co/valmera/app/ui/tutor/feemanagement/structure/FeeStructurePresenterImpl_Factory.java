package co.valmera.app.ui.tutor.feemanagement.structure;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory: each get() constructs a new presenter and then runs member injection on it.
 */
public final class FeeStructurePresenterImpl_Factory<V extends FeeStructureView>
    implements Factory<FeeStructurePresenterImpl<V>> {
  private final MembersInjector<FeeStructurePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public FeeStructurePresenterImpl_Factory(
      MembersInjector<FeeStructurePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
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
  public FeeStructurePresenterImpl<V> get() {
    // Constructor arguments come from the providers. Member injection runs after construction, so
    // injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeeStructurePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point taking the same providers as the constructor.
   */
  public static <V extends FeeStructureView> Factory<FeeStructurePresenterImpl<V>> create(
      MembersInjector<FeeStructurePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new FeeStructurePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
