package co.valmera.app.ui.tutor.enquiry.list;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() from three providers, then runs members injection on it.
 */
public final class EnquiriesPresenterImpl_Factory<V extends EnquiriesView> implements Factory<EnquiriesPresenterImpl<V>> {
  private final MembersInjector<EnquiriesPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public EnquiriesPresenterImpl_Factory(
      MembersInjector<EnquiriesPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // Java asserts run only when assertions are enabled. Without them, a null provider surfaces
    // later, inside get().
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
  public EnquiriesPresenterImpl<V> get() {
    // Nothing is cached. Each call constructs a fresh presenter with fresh dependencies.
    return createPresenter();
  }

  public EnquiriesPresenterImpl<V> createPresenter() {
    // Constructor arguments are supplied first. Injected members are set on the finished object
    // afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EnquiriesPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  /**
   * A generic static entry point so callers keep their concrete view type.
   */
  public static <V extends EnquiriesView> Factory<EnquiriesPresenterImpl<V>> create(
      MembersInjector<EnquiriesPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new EnquiriesPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
