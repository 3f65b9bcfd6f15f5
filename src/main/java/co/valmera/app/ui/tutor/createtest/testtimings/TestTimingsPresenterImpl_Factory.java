package co.valmera.app.ui.tutor.createtest.testtimings;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), then runs member injection on it.
 */
public final class TestTimingsPresenterImpl_Factory<V extends TestTimingsView>
    implements Factory<TestTimingsPresenterImpl<V>> {
  private final MembersInjector<TestTimingsPresenterImpl<V>>
      membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> utilsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public TestTimingsPresenterImpl_Factory(
      MembersInjector<TestTimingsPresenterImpl<V>>
          membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TestTimingsPresenterImpl<V> get() {
    // Constructor injection comes first and member injection second, so member-injected fields are
    // not yet set inside the constructor.
    return MembersInjectors
        .injectMembers(
            membersInjector,
            new TestTimingsPresenterImpl<V>(
                dataManagerProvider.get(), utilsProvider.get(), schedulerProvider.get()));
  }

  public static <V extends TestTimingsView> Factory<TestTimingsPresenterImpl<V>> create(
      MembersInjector<TestTimingsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> utilsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new TestTimingsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, utilsProvider, schedulerProvider);
  }
}
