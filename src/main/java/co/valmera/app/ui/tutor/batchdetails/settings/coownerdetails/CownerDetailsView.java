package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import co.valmera.app.ui.base.MvpView;

/**
 * The co-owner and caretaker screen: each add or remove that succeeded, the tracking that follows
 * a co-owner change, and the country code sent with a new mobile number.
 */
public interface CownerDetailsView extends MvpView {

    void onCownerAdded();

    void onCownerAddTracked();

    void onCownerDeleted();

    void onCownerDeleteTracked();

    void onCaretakerAdded();

    void onCaretakerDeleted();

    void onEnquiryCaretakerAdded();

    void onEnquiryCaretakerDeleted();

    String getCountryCode();
}
