/*
 * Sets an EditEnquiryActivity's presenter field to whatever its provider returns, asking the
 * provider again on each injectMembers call.
 */
package co.valmera.app.ui.tutor.enquiry.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEnquiryActivity_MembersInjector implements MembersInjector<EditEnquiryActivity> {
    private final Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider;

    public EditEnquiryActivity_MembersInjector(Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider) {
        // The assert only checks for a null provider when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditEnquiryActivity> create(Provider<EditEnquiryPresenter<EditEnquiryView>> presenterProvider) {
        return new EditEnquiryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditEnquiryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
