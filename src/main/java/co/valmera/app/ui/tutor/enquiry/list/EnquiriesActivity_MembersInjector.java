package co.valmera.app.ui.tutor.enquiry.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider after the activity is constructed.
 */
public final class EnquiriesActivity_MembersInjector implements MembersInjector<EnquiriesActivity> {
  private final Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider;

  public EnquiriesActivity_MembersInjector(
      Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnquiriesActivity> create(
      Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider) {
    return new EnquiriesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnquiriesActivity instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on every injection. Whether it yields a shared presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
