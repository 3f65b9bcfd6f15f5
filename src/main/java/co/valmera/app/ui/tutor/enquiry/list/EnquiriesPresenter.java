/*
 * Contract between the enquiry list view and its presenter. It covers paging and loading state,
 * type, filter and search selection, the caretaker tutor id, and the time helpers the adapter uses
 * to mark overdue follow-ups. The setters store values that later fetch calls read.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.utils.AppConstants;

import java.util.ArrayList;

public interface EnquiriesPresenter<V extends EnquiriesView> extends MvpPresenter<V> {
    int getCaretakerTutorId();

    void fetchEnquiries(int apiCaretakerTutorId);

    void resetFilters();

    void fetchCaretakerTutors();

    boolean isLoading();

    void setLoading(boolean loading);

    ArrayList<EnquiryFollowup> getFollowupFilters();

    void setFollowupFilters(ArrayList<EnquiryFollowup> followupFilters);

    ArrayList<EnquiryStatus> getStatusFilters();

    void setStatusFilters(ArrayList<EnquiryStatus> statusFilters);

    AppConstants.EnquiryType getSelectedType();

    void setSelectedType(AppConstants.EnquiryType selectedType);

    boolean hasMore();

    void setSearchQuery(String query);

    void setCaretakerTutorId(int tutorId);

    /**
     * Returns true when the given time has already passed. The adapter then shows the update label
     * in place of the time.
     */
    boolean isTimeBefore(String createdTime, String dateFormat);

    String formatTime(String time, String format);

    boolean isAccountVerified();
}
