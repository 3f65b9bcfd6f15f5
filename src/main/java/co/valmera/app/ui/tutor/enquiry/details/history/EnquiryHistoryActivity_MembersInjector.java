/*
 * Sets the activity's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null activity and calls get() on every injection, so whether each activity gets a new
 * presenter depends on the provider. The constructor's assert only runs when assertions are
 * enabled.
 */
package co.valmera.app.ui.tutor.enquiry.details.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryHistoryActivity_MembersInjector
    implements MembersInjector<EnquiryHistoryActivity> {
  private final Provider<EnquiryHistoryPresenter<EnquiryHistoryView>> presenterProvider;

  public EnquiryHistoryActivity_MembersInjector(
      Provider<EnquiryHistoryPresenter<EnquiryHistoryView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiryHistoryActivity> create(
      Provider<EnquiryHistoryPresenter<EnquiryHistoryView>> presenterProvider) {
    return new EnquiryHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiryHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
