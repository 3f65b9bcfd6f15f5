/*
 * Fills the activity's presenter field from a Provider when Dagger injects members.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementPreviewActivity_MembersInjector
    implements MembersInjector<AnnouncementPreviewActivity> {
  private final Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider;

  public AnnouncementPreviewActivity_MembersInjector(
      Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider) {
    // Java assertions are off by default. Without them, a null provider passes here and fails
    // later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnnouncementPreviewActivity> create(
      Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider) {
    return new AnnouncementPreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementPreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection. Whether that yields a shared presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
