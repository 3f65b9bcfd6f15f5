/*
 * Fills the fragment's @Inject presenter field from a Provider. Each injectMembers call asks the
 * provider again and assigns the result. A null instance throws NullPointerException, while the
 * constructor's null check runs only with assertions enabled.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementHistoryFragment_MembersInjector implements MembersInjector<AnnouncementHistoryFragment> {
  private final Provider<AnnouncementHistoryPresenter<AnnouncementHistoryView>> presenterProvider ;

  public AnnouncementHistoryFragment_MembersInjector(Provider<AnnouncementHistoryPresenter<AnnouncementHistoryView>> provider) {
    assert provider != null;
    this.presenterProvider = provider;
  }

  public static MembersInjector<AnnouncementHistoryFragment> create(Provider<AnnouncementHistoryPresenter<AnnouncementHistoryView>> provider) {
    return new AnnouncementHistoryFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AnnouncementHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get() ;
  }
}
