package co.valmera.app.ui.tutor.enquiry.details.history;

import co.valmera.app.ui.base.MvpPresenter;

public interface EnquiryHistoryPresenter<V extends EnquiryHistoryView> extends MvpPresenter<V> {

    /**
     * A caretakerId of -1 means no caretaker filter is sent.
     */
    void loadEnquiryHistory(int enquiryId, int caretakerId);

    /**
     * Paging continues only while this returns true.
     */
    boolean isLoggedIn();

    void setLoading(boolean loading);

    boolean isLoading();

    String formatDateTime(String gmtDateString);

    int getCaretakerId();

    /**
     * The tutor whose enquiries are shown, as the enquiry list stored it.
     */
    int getEnquiryCaretakerTutorId();

}
