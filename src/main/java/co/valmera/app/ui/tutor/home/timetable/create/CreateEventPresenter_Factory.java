/*
 * Builds CreateEventPresenter instances for dependency injection. Each get call takes a data
 * manager, scheduler provider and composite disposable from the three providers, constructs a new
 * presenter with them, and runs the members injector on it before returning it. No instance is
 * cached here.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateEventPresenter_Factory<V extends CreateEventMvpView> implements Factory<CreateEventPresenter<V>> {
  /**
   * Applied after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<CreateEventPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateEventPresenter_Factory(
      MembersInjector<CreateEventPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateEventPresenter<V> get() {
    return createPresenter();
  }

  public CreateEventPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateEventPresenter<>(
            dataManagerProvider.get(), utilsProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static <V extends CreateEventMvpView> Factory<CreateEventPresenter<V>> create(
      MembersInjector<CreateEventPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateEventPresenter_Factory<>(
        membersInjector, dataManagerProvider, utilsProvider, compositeDisposableProvider);
  }
}
