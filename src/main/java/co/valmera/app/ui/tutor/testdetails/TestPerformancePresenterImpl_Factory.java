/*
 * Dagger factory that produces TestPerformancePresenter objects for a view type V. The three
 * providers supply the constructor arguments, and the members injector then fills any injected
 * fields or methods on the new object. Nothing is cached, so each call also pulls a fresh value
 * from every provider. Whether those values are shared between presenters depends on the
 * providers' own scopes.
 */
package co.valmera.app.ui.tutor.testdetails;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), then applies member injection to it.
 */
public final class TestPerformancePresenterImpl_Factory<V extends TestPerformanceView>
    implements Factory<TestPerformancePresenter<V>> {
  /**
   * Applied after the constructor returns. MembersInjectors.injectMembers returns the same
   * instance it was given, so get() hands back the injected presenter.
   */
  private final MembersInjector<TestPerformancePresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TestPerformancePresenterImpl_Factory(
      MembersInjector<TestPerformancePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are fetched in order: data manager, then scheduler, then disposable. If any provider
   * throws, no presenter is built and the injector never runs.
   */
  @Override
  public TestPerformancePresenter<V> get() {
    // The constructor gets its dependencies first; member injection follows on the built instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TestPerformancePresenter<V>(
            dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wires the four providers into a factory.
   */
  public static <V extends TestPerformanceView> Factory<TestPerformancePresenter<V>> create(
      MembersInjector<TestPerformancePresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TestPerformancePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }
}
