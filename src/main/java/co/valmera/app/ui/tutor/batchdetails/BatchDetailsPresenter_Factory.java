/*
 * Builds BatchDetailsPresenter instances for injection. Each get() takes a data manager, a
 * scheduler provider and a composite disposable from their providers, constructs a presenter with
 * them, and then runs the members injector on it. create is the static entry point that wraps the
 * four dependencies in a factory.
 */
package co.valmera.app.ui.tutor.batchdetails;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailsPresenter_Factory<V extends BatchDetailsMvpView> implements dagger.internal.Factory<BatchDetailsPresenter<V>> {
  private final MembersInjector<BatchDetailsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public BatchDetailsPresenter_Factory(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // Every dependency must be non-null; with assertions enabled, a null fails here instead of
    // later in get().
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
  public BatchDetailsPresenter<V> get() {
    // No instance is cached, so each call yields a separate presenter whose dependencies come from
    // the providers on that call.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new BatchDetailsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends BatchDetailsMvpView> dagger.internal.Factory<BatchDetailsPresenter<V>> create(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new BatchDetailsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
