package co.valmera.app.ui.student.cms.taketest;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new TestTakingPresenterImpl on every get(). Each dependency is read from its provider at that
 * moment, so the providers decide whether instances are shared.
 */
public final class TestTakingPresenterImpl_Factory<V extends TestTakingView> implements Factory {

  @Override
  public Object get() {
    return newInstance();
  }

  public TestTakingPresenterImpl_Factory(MembersInjector<TestTakingPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManager,
      Provider<co.valmera.app.utils.scheduler.SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposable) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManager != null;
    this.dataManager = dataManager;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
  }

  public TestTakingPresenterImpl<V> newInstance() {
    // The presenter is constructed first and then member-injected, so injected fields and methods
    // see a fully built object.
    return MembersInjectors.injectMembers(membersInjector, new TestTakingPresenterImpl<V>(dataManager.get(), schedulerProvider.get(), compositeDisposable.get()));
  }

  public static <V extends TestTakingView> Factory<TestTakingPresenterImpl<V>> create(MembersInjector<TestTakingPresenterImpl<V>> membersInjector, Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
    return new TestTakingPresenterImpl_Factory<V>(membersInjector, dataManager, schedulerProvider, compositeDisposable);
  }

  private final MembersInjector<TestTakingPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManager;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposable;
}
