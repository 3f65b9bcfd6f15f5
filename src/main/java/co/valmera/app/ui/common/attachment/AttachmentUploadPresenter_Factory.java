/*
 * Builds AttachmentUploadPresenter instances for Dagger. Each get call pulls a DataManager, a
 * SchedulerProvider and a CompositeDisposable from their providers, constructs the presenter with
 * them, and then lets the members injector fill in its injectable members. No instance is cached
 * here, so each get returns a new presenter. Whether the collaborators are shared or fresh is up
 * to each provider.
 */
package co.valmera.app.ui.common.attachment;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttachmentUploadPresenter_Factory implements Factory<AttachmentUploadPresenter> {

  private final MembersInjector<AttachmentUploadPresenter> membersInjector;

  private final Provider<DataManager>dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public AttachmentUploadPresenter_Factory(
      MembersInjector<AttachmentUploadPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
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
  public AttachmentUploadPresenter get() {
    return createInstance();
  }

  public AttachmentUploadPresenter createInstance() {
    // injectMembers runs the members injector on the new presenter and returns that same object,
    // so callers receive a fully injected instance.
    return MembersInjectors.injectMembers(
    membersInjector, new AttachmentUploadPresenter(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get()));}

  /**
   * Static entry point that does the same as the constructor, returned as the Factory interface.
   */
  public static Factory<AttachmentUploadPresenter> create(
      MembersInjector<AttachmentUploadPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new AttachmentUploadPresenter_Factory(
        membersInjector, dataManagerProvider, schedulerProvider, disposableProvider);
  }
}
