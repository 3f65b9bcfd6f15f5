package co.valmera.app.ui.tutor.createtest.testtype;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), and nothing here caches an instance.
 */
public final class TestTypePresenterImpl_Factory<V extends TestTypeView> implements Factory<TestTypePresenterImpl<V>> {
  private final MembersInjector<TestTypePresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TestTypePresenterImpl_Factory(MembersInjector<TestTypePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails on the
    // first get().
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
  public TestTypePresenterImpl<V> get() {
    return createPresenter();
  }

  public TestTypePresenterImpl<V> createPresenter() {
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TestTypePresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends TestTypeView> Factory<TestTypePresenterImpl<V>> create(
      MembersInjector<TestTypePresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TestTypePresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
