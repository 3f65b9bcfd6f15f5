package co.valmera.app.ui.tutor.enquiry.edit;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.MvpPresenter;

public interface EditEnquiryPresenter <V extends EditEnquiryView> extends MvpPresenter<V>{
    /**
     * A caretakerTutorId of -1 means none and is sent as null.
     */
    void updateEnquiry(Enquiry enquiry,int caretakerTutorId);
    /**
     * Current tutor id for tutor users, otherwise -1.
     */
    int getLoggedInTutorId();

    /**
     * The tutor whose enquiries are shown, as the enquiry list stored it.
     */
    int getEnquiryCaretakerTutorId();
}
