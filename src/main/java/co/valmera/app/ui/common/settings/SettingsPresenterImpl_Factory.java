/*
 * Serves SettingsPresenterImpl to the injection graph. The type parameter V carries the view type
 * through to the presenter, and create is a static shortcut to the constructor.
 */
package co.valmera.app.ui.common.settings;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter from its constructor dependencies, then applies member injection. Each get
 * creates a new presenter instance.
 */
public final class SettingsPresenterImpl_Factory<V extends SettingsView> implements Factory<SettingsPresenterImpl<V>> {
  private final MembersInjector<SettingsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * It is asked once per get; whether presenters share a CompositeDisposable depends on what this
   * provider returns.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public SettingsPresenterImpl_Factory(
      MembersInjector<SettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails when get
    // first calls it.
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
  public SettingsPresenterImpl<V> get() {
    // The arguments are taken in order: data manager, then scheduler, then disposable.
    // injectMembers returns the same presenter once its members are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends SettingsView> Factory<SettingsPresenterImpl<V>> create(
      MembersInjector<SettingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SettingsPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
