package co.valmera.app.ui.tutor.createtest;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CreateTestPresenterImpl from the three providers and then
 * runs member injection on it.
 */
public final class CreateTestPresenterImpl_Factory<V extends CreateTestView> implements Factory<CreateTestPresenterImpl<V>> {
  private final MembersInjector<CreateTestPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public CreateTestPresenterImpl_Factory(
      MembersInjector<CreateTestPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when get() is called.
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
  public CreateTestPresenterImpl<V> get() {
    return createInstance();
  }

  public CreateTestPresenterImpl<V> createInstance() {
    // Constructor injection happens first. Member injection then runs on the finished instance, so
    // injected fields can rely on the constructor arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateTestPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * Static entry point. It is the same as calling the constructor directly.
   */
  public static <V extends CreateTestView> Factory<CreateTestPresenterImpl<V>> create(
      MembersInjector<CreateTestPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new CreateTestPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
