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
public final class EnquiryHistoryPresenterImpl_Factory<V extends EnquiryHistoryView>
    implements Factory<EnquiryHistoryPresenterImpl<V>> {
  private final MembersInjector<EnquiryHistoryPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryHistoryPresenterImpl_Factory(
      MembersInjector<EnquiryHistoryPresenterImpl<V>> membersInjector,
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
  public EnquiryHistoryPresenterImpl<V> get() {
    // The constructor runs first and member injection second, so injected fields are set after
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnquiryHistoryPresenterImpl<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor, with V inferred at the call site.
   */
  public static <V extends EnquiryHistoryView> Factory<EnquiryHistoryPresenterImpl<V>> create(
      MembersInjector<EnquiryHistoryPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryHistoryPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
