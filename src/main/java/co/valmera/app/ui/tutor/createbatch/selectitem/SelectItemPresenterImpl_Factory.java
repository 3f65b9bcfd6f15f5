/*
 * Creates SelectItemPresenterImpl instances for Dagger. get() takes an argument from each of the
 * three providers, constructs the presenter, then runs the members injector on it and returns it.
 * Every call builds a new presenter, and create is a static shortcut to the constructor.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new SelectItemPresenterImpl on each get() and then runs member injection on it.
 */
public final class SelectItemPresenterImpl_Factory<V extends SelectItemView> implements Factory<SelectItemPresenterImpl<V>> {
  private final MembersInjector<SelectItemPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectItemPresenterImpl_Factory(
      MembersInjector<SelectItemPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when Java assertions are enabled.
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
  public SelectItemPresenterImpl<V> get() {
    // Injected members are set only after the constructor has finished.
    return MembersInjectors.injectMembers(membersInjector, new SelectItemPresenterImpl<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends SelectItemView> Factory<SelectItemPresenterImpl<V>> create(
      MembersInjector<SelectItemPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectItemPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
