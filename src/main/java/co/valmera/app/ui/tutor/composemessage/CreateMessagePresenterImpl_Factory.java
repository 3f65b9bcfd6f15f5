package co.valmera.app.ui.tutor.composemessage;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new CreateMessagePresenterImpl on every get(), then runs member injection on it.
 */
public final class CreateMessagePresenterImpl_Factory<V extends CreateMessageView> implements Factory<CreateMessagePresenterImpl<V>> {
  private final MembersInjector<CreateMessagePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateMessagePresenterImpl_Factory(
      MembersInjector<CreateMessagePresenterImpl<V>> membersInjector,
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
  public CreateMessagePresenterImpl<V> get() {
    // Constructor arguments come first; field and method injection runs on the built instance
    // afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateMessagePresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that just wraps the four providers.
   */
  public static <V extends CreateMessageView> Factory<CreateMessagePresenterImpl<V>> create(
      MembersInjector<CreateMessagePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateMessagePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
