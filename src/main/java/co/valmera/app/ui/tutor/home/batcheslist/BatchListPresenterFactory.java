/*
 * Builds a BatchesPresenter for dependency injection. Each get call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers and passes them to the presenter
 * constructor. It then lets the members injector fill the injected fields on the new object.
 * Nothing is cached, so each call yields a fresh presenter.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchListPresenterFactory<V extends BatchListView> implements Factory<BatchesPresenter<V>> {
  private final MembersInjector<BatchesPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchListPresenterFactory(
      MembersInjector<BatchesPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider
    // shows up later as an exception inside createInstance.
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
  public BatchesPresenter<V> get() {
    return createInstance();
  }

  /**
   * Constructor arguments are resolved first and field injection follows, so injected fields are
   * not yet set while the presenter constructor runs.
   */
  public BatchesPresenter<V> createInstance() {
    return MembersInjectors.injectMembers(
            membersInjector, new BatchesPresenter<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that infers V from the arguments and hands back the factory typed as a
   * plain Factory.
   */
  public static <V extends BatchListView> Factory<BatchesPresenter<V>> create(
     MembersInjector<BatchesPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchListPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
