package co.valmera.app.ui.tutor.batchdetails;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * get() builds a new presenter from the three providers on every call; nothing is cached.
 */
public final class BatchDetailsPresenter_Factory<V extends BatchDetailsMvpView> implements dagger.a.b_2<BatchDetailsPresenter<V>> {
  private final MembersInjector<BatchDetailsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.b.a_2> disposableProvider;

  public BatchDetailsPresenter_Factory(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.b.a_2> disposableProvider) {
    // These checks run only when assertions are enabled.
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
  public BatchDetailsPresenter<V> get() {
    return dagger.a.c_2.a(
        membersInjector,
        new BatchDetailsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends BatchDetailsMvpView> dagger.a.b_2<BatchDetailsPresenter<V>> create(
      MembersInjector<BatchDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.b.a_2> disposableProvider) {
    return new BatchDetailsPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
