/*
 * Wires BasePresenter into dependency injection. create or the constructor keeps the three
 * providers, and each get() asks every provider again and passes the values to the BasePresenter
 * constructor.
 */
package co.valmera.app.ui.base;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Produces a plain BasePresenter, a new one on every get(), for screens that need no presenter of
 * their own.
 */
public final class BasePresenter_Factory implements Factory<BasePresenter<MvpView>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BasePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts check only when assertions are enabled; with them off a null provider is kept
    // and fails on the first get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BasePresenter<MvpView> get() {
    // Because every provider is asked again, whether presenters share a DataManager or disposable
    // container depends on how those providers are scoped.
    return new BasePresenter<>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static form of the constructor for callers that work with the Factory type.
   */
  public static Factory<BasePresenter<MvpView>> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BasePresenter_Factory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
