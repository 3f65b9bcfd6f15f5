package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory that builds a new presenter on every get(), taking fresh dependencies from each
 * provider.
 */
public final class InstalmentPresenterFactory<V extends InstalmentView> implements Factory<InstalmentPresenter<V>> {
  private final MembersInjector<InstalmentPresenter<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public InstalmentPresenterFactory(
      MembersInjector<InstalmentPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider passes here
    // unchecked.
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
  public InstalmentPresenter<V> get() {
    return createPresenter();
  }

  /**
   * Constructor injection comes first, then member injection on the built instance.
   */
  public InstalmentPresenter<V> createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new InstalmentPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends InstalmentView>
  Factory<InstalmentPresenter<V>> create(
      MembersInjector<InstalmentPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new InstalmentPresenterFactory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
