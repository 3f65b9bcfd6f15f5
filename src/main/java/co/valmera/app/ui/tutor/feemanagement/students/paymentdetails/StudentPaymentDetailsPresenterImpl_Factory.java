/*
 * Dagger factory that produces StudentPaymentDetailsPresenter instances. create only wraps the
 * four arguments in a new factory. Each get() pulls a DataManager, a SchedulerProvider and a
 * CompositeDisposable from the providers and calls the presenter constructor. It then passes the
 * new object through the members injector. Nothing is cached here, so repeated get() calls give
 * separate presenters.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter from the three providers on every get(), then applies member injection.
 */
public final class StudentPaymentDetailsPresenterImpl_Factory<V extends StudentPaymentDetailsView>
    implements Factory<StudentPaymentDetailsPresenter<V>> {
  /**
   * Applied to every presenter right after it is constructed.
   */
  private final MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each get() asks this provider again, so each presenter gets whatever disposable container the
   * provider returns at that moment.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentPaymentDetailsPresenterImpl_Factory(
      MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Java assert runs only when assertions are enabled; otherwise null providers pass through
    // here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The three providers are called in constructor-argument order: data manager, scheduler, then
   * disposable container.
   */
  @Override
  public StudentPaymentDetailsPresenter<V> get() {
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StudentPaymentDetailsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The caller chooses V. The result is typed as the Factory interface rather than this class.
   */
  public static <V extends StudentPaymentDetailsView> Factory<StudentPaymentDetailsPresenter<V>> create(
      MembersInjector<StudentPaymentDetailsPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentPaymentDetailsPresenterImpl_Factory<V>(
        membersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
