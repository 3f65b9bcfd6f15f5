package co.valmera.app.ui.tutor.enquiry.details;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get call builds a new EnquiryDetailsPresenterImpl, using fresh values from the three
 * providers, and then applies member injection.
 */
public final class EnquiryDetailsPresenterImpl_Factory<V extends EnquiryDetailsView> implements Factory<EnquiryDetailsPresenterImpl<V>> {
  private final MembersInjector<EnquiryDetailsPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryDetailsPresenterImpl_Factory(
      MembersInjector<EnquiryDetailsPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only with assertions enabled. Otherwise a null argument surfaces on the
    // first get.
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
  public EnquiryDetailsPresenterImpl<V> get() {
    // Constructor injection runs first and member injection second, so injected fields are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnquiryDetailsPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. V is inferred from the call site.
   */
  public static <V extends EnquiryDetailsView>
      Factory<EnquiryDetailsPresenterImpl<V>> create(
          MembersInjector<EnquiryDetailsPresenterImpl<V>> membersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryDetailsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
