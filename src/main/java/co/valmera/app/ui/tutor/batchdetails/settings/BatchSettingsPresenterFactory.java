/*
 * Builds BatchSettingsPresenter instances for Dagger: each get() call constructs a new presenter
 * from the current values of three providers, then runs the members injector on it before
 * returning it. The static create method wires the injector and the providers into a factory.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchSettingsPresenterFactory<V extends BatchSettingsMvpView>
    implements Factory<BatchSettingsPresenter<V>> {
  private final MembersInjector<BatchSettingsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchSettingsPresenterFactory(
      MembersInjector<BatchSettingsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null argument is
    // stored as is.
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
  public BatchSettingsPresenter<V> get() {
    // Each call asks every provider again, so whether presenters share a DataManager, scheduler or
    // disposable depends on those providers' scopes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BatchSettingsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static so the type parameter V is inferred at the call site; it returns the same factory the
   * constructor would.
   */
  public static <V extends BatchSettingsMvpView> Factory<BatchSettingsPresenter<V>> create(
      MembersInjector<BatchSettingsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchSettingsPresenterFactory<>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
