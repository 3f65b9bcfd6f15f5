package co.valmera.app.ui.common.signup;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter from its constructor dependencies, then applies member injection. Each get
 * creates a new presenter instance.
 */
public final class SignupPresenterImpl_Factory<V extends SignupView> implements Factory<SignupPresenterImpl<V>> {
  private final MembersInjector<SignupPresenterImpl<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SignupPresenterImpl_Factory(
      MembersInjector<SignupPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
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
  public SignupPresenterImpl<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignupPresenterImpl<V>(
            dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));
  }

  public static <V extends SignupView> Factory<SignupPresenterImpl<V>> create(
      MembersInjector<SignupPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SignupPresenterImpl_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
