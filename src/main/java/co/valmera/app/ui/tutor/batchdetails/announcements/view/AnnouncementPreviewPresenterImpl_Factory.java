package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a presenter from the three providers, then runs member injection on it. Every get()
 * returns a new instance.
 */
public final class AnnouncementPreviewPresenterImpl_Factory<V extends AnnouncementPreviewView>
    implements Factory<AnnouncementPreviewPresenterImpl<V>> {
  private final MembersInjector<AnnouncementPreviewPresenterImpl<V>>
      membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> appUtilsProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public AnnouncementPreviewPresenterImpl_Factory(
      MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> appUtilsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    // These checks run only when assertions are enabled. Otherwise null providers are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert disposableProvider != null;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AnnouncementPreviewPresenterImpl<V> get() {
    return createPresenter();
  }

  public static <V extends AnnouncementPreviewView> Factory<AnnouncementPreviewPresenterImpl<V>> create(
      MembersInjector<AnnouncementPreviewPresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> appUtilsProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AnnouncementPreviewPresenterImpl_Factory<V>(membersInjector,
        dataManagerProvider,
        appUtilsProvider,
        disposableProvider);
  }

  /**
   * All three constructor arguments are drawn fresh from their providers on each call.
   */
  public AnnouncementPreviewPresenterImpl<V> createPresenter() {
    return MembersInjectors.injectMembers(membersInjector,
        new AnnouncementPreviewPresenterImpl<V>(
            dataManagerProvider.get(),
            appUtilsProvider.get(),
            disposableProvider.get()));
  }
}
