package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter from its three dependencies and then runs members injection on it.
 */
public final class StructuresSettingsPresenterImpl_Factory<V extends StructuresSettingsView>
    implements Factory<StructuresSettingsPresenterImpl<V>> {
  private final MembersInjector<StructuresSettingsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StructuresSettingsPresenterImpl_Factory(
      MembersInjector<StructuresSettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when assertions are enabled. Without them a null provider fails on the
    // first get().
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
  public StructuresSettingsPresenterImpl<V> get() {
    // Each get() builds a new presenter and asks every provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StructuresSettingsPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static entry point for creating the factory; it has the same arguments as the constructor.
   */
  public static <V extends StructuresSettingsView> Factory<StructuresSettingsPresenterImpl<V>> create(
      MembersInjector<StructuresSettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StructuresSettingsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
