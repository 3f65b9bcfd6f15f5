package co.valmera.app.ui.common.upload;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds the presenter from its three providers and then runs member injection
 * on it.
 */
public final class UploadPresenter_Factory implements Factory<UploadPresenter> {

  private final MembersInjector<UploadPresenter> membersInjector;

  private final Provider<DataManager>dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public UploadPresenter_Factory(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider shows up later,
    // on the first get().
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
  public UploadPresenter get() {
    return createInstance();
  }

  /**
   * Every call builds a new presenter, and nothing is cached here.
   */
  public UploadPresenter createInstance() {
    return MembersInjectors.injectMembers(
    membersInjector, new UploadPresenter(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));}

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<UploadPresenter> create(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new UploadPresenter_Factory(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
