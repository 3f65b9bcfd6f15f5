package co.valmera.app.ui.tutor.enquiry.create;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field. The activity must call inject before attachView.
 */
public final class AddEnquiryActivity_MembersInjector implements MembersInjector<AddEnquiryActivity> {
  private final Provider<AddEnquiryPresenter<AddEnquiryView>> provider;

  public AddEnquiryActivity_MembersInjector(Provider<AddEnquiryPresenter<AddEnquiryView>> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AddEnquiryActivity> create(Provider<AddEnquiryPresenter<AddEnquiryView>> provider) {
    return new AddEnquiryActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AddEnquiryActivity instance) {
    // A null target fails here with a clear message instead of a later NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
