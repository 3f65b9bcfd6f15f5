/*
 * Builds FcmMessagingPresenter objects from three providers and then runs member injection on each
 * new object. get() is the only place a presenter is made, and create() wraps the same four
 * arguments in a new factory.
 */
package co.valmera.app.cloudmessaging.handle;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FcmMessagingPresenter_Factory implements Factory {
  private final MembersInjector<FcmMessagingPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> helperProvider;

  /**
   * This provider supplies the io.reactivex.disposables.CompositeDisposable argument; helperProvider supplies
   * SchedulerProvider.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public FcmMessagingPresenter_Factory(
      MembersInjector<FcmMessagingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    // Java assert statements only run when assertions are enabled, so these checks reject a null
    // argument only in that mode.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call makes a new presenter, pulling one value from each provider in constructor order
   * (DataManager, SchedulerProvider, CompositeDisposable), and returns it after membersInjector
   * has run on it; nothing is reused between calls.
   */
  @Override
  public FcmMessagingPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FcmMessagingPresenter(
            dataManagerProvider.get(), helperProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point that returns a factory holding the given injector and providers, in the
   * same argument order as the constructor.
   */
  public static Factory<FcmMessagingPresenter> create(
      MembersInjector<FcmMessagingPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new FcmMessagingPresenter_Factory(
        membersInjector, dataManagerProvider, helperProvider, schedulerProvider);
  }
}
