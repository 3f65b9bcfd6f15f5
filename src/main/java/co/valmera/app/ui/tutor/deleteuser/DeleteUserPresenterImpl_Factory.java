package co.valmera.app.ui.tutor.deleteuser;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DeleteUserPresenter}.
 */
public final class DeleteUserPresenterImpl_Factory<V extends DeleteUserView> implements Factory<DeleteUserPresenter<V>> {
  /**
   * Builds the presenter from its three providers, then runs member injection on the new instance.
   */
  private final MembersInjector<DeleteUserPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DeleteUserPresenterImpl_Factory(MembersInjector<DeleteUserPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider surfaces later,
    // in get().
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
  public DeleteUserPresenter<V> get() {
    // Each get() constructs a new presenter with fresh values from every provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DeleteUserPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DeleteUserView> Factory<DeleteUserPresenter<V>> create(
      MembersInjector<DeleteUserPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DeleteUserPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
