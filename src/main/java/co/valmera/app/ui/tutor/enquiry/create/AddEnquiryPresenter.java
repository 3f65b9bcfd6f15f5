package co.valmera.app.ui.tutor.enquiry.create;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.MvpPresenter;

public interface AddEnquiryPresenter <V extends AddEnquiryView> extends MvpPresenter<V> {

    /**
     * A caretakerTutorId of -1 means none, and it is sent as null.
     */
    void addEnquiry(Enquiry enquiry, int caretakerTutorId);

    int getLoggedInTutorId();

    /**
     * The tutor whose enquiries are shown, as the enquiry list stored it.
     */
    int getEnquiryCaretakerTutorId();
}
