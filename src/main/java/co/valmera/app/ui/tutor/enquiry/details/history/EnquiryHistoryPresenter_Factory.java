package co.valmera.app.ui.tutor.enquiry.details.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a presenter from the three providers, then runs members injection on it. Every get
 * returns a new instance.
 */
public final class EnquiryHistoryPresenter_Factory<V extends EnquiryHistoryMvpView>
    implements Factory<EnquiryHistoryPresenter<V>> {
  private final MembersInjector<EnquiryHistoryPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryHistoryPresenter_Factory(
      MembersInjector<EnquiryHistoryPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // inside get.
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
  public EnquiryHistoryPresenter<V> get() {
    // The constructor runs first and member injection second, so injected fields are set after
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnquiryHistoryPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor, with V inferred at the call site.
   */
  public static <V extends EnquiryHistoryMvpView> Factory<EnquiryHistoryPresenter<V>> create(
      MembersInjector<EnquiryHistoryPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryHistoryPresenter_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
