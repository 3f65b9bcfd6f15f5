package co.valmera.app.ui.tutor.enquiry.create;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter. Nothing is cached.
 */
public final class AddEnquiryPresenterImpl_Factory<V extends AddEnquiryView> implements Factory<AddEnquiryPresenterImpl<V>> {
  private final MembersInjector<AddEnquiryPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddEnquiryPresenterImpl_Factory(MembersInjector<AddEnquiryPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Assertions are usually off at runtime, so these checks may not stop a null provider.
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
  public AddEnquiryPresenterImpl<V> get() {
    return newInstance();
  }

  public AddEnquiryPresenterImpl<V> newInstance() {
    // The presenter is built with its three dependencies, then member-injected, and then returned.
    return MembersInjectors.injectMembers(membersInjector,
        new AddEnquiryPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AddEnquiryView> Factory<AddEnquiryPresenterImpl<V>> create(
      MembersInjector<AddEnquiryPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddEnquiryPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
