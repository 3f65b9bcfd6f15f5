/*
 * Holds providers for the presenter's three constructor dependencies, plus a members injector, and
 * combines them when get is called. Each get asks every provider for a value, so whether
 * presenters share a data manager, scheduler provider and composite disposable depends on how
 * those providers are scoped. The factory itself keeps no presenter.
 */
package co.valmera.app.ui.common.checkUser;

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
public final class CheckUserPresenterImpl_Factory<V extends CheckUserView> implements Factory<CheckUserPresenterImpl<V>> {
  private final MembersInjector<CheckUserPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CheckUserPresenterImpl_Factory(
      MembersInjector<CheckUserPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These assertions run only when enabled. Without them a null argument fails at the first get.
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
  public CheckUserPresenterImpl<V> get() {
    // The constructor runs first and member injection follows on the same object, so injected
    // fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CheckUserPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Only forwards to the constructor, and V is fixed by the caller's type.
   */
  public static <V extends CheckUserView> Factory<CheckUserPresenterImpl<V>> create(
      MembersInjector<CheckUserPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CheckUserPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
