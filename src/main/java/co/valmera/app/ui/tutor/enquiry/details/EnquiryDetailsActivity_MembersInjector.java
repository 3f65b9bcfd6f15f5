package co.valmera.app.ui.tutor.enquiry.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of an EnquiryDetailsActivity from the provider.
 */
public final class EnquiryDetailsActivity_MembersInjector implements MembersInjector<EnquiryDetailsActivity> {
  private final Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> presenterProvider;

  public EnquiryDetailsActivity_MembersInjector(
      Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> presenterProvider) {
    // This is checked only when assertions are enabled. Otherwise a null provider fails at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiryDetailsActivity> create(
      Provider<EnquiryDetailsPresenter<EnquiryDetailsView>> presenterProvider) {
    return new EnquiryDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiryDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
