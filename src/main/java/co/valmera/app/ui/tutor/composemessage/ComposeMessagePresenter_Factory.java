package co.valmera.app.ui.tutor.composemessage;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new ComposeMessagePresenter on every get(), then runs member injection on it.
 */
public final class ComposeMessagePresenter_Factory<V extends ComposeMessageMvpView> implements Factory<ComposeMessagePresenter<V>> {
  private final MembersInjector<ComposeMessagePresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ComposeMessagePresenter_Factory(
      MembersInjector<ComposeMessagePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers get through and
    // fail later in get().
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
  public ComposeMessagePresenter<V> get() {
    // Constructor arguments come first; field and method injection runs on the built instance
    // afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ComposeMessagePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that just wraps the four providers.
   */
  public static <V extends ComposeMessageMvpView> Factory<ComposeMessagePresenter<V>> create(
      MembersInjector<ComposeMessagePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ComposeMessagePresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
