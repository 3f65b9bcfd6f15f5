/*
 * Declares what the enquiry details screen asks of its presenter. That covers server calls that
 * read or change an enquiry, its status and its activities, loading batches and adding a student.
 * It also covers local date, time and account checks. The int caretakerTutorId passed to the
 * enquiry server calls is forwarded with each request.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface EnquiryDetailsPresenter<V extends EnquiryDetailsView> extends MvpPresenter<V> {

    void loadEnquiryActivities(int enquiryId, int caretakerTutorId);

    void updateEnquiryStatus(int enquiryId, EnquiryStatus status, int caretakerTutorId);

    void updateActivityStatus(int enquiryId, int activityId, String status, int caretakerTutorId);

    void deleteEnquiry(int enquiryId, int caretakerTutorId);

    void addActivity(int enquiryId, EnquiryActivity activity, int caretakerTutorId);

    /**
     * Answers whether the date held in calendar, at hourOfDay and minute, lies before the present
     * moment.
     */
    boolean isTimeInPast(Calendar calendar, int hourOfDay, int minute);

    String formatDate(String dateStr, String dateFormat);

    String formatTime(String timeStr, String timeFormat);

    String formatDisplayDate(Calendar calendar);

    boolean isAccountVerified();

    void loadBatches();

    void addStudent(String name, String mobile, ArrayList<BatchBaseModel> batches);

    int getTutorId();

    /**
     * The tutor whose enquiries are shown, as the enquiry list stored it.
     */
    int getEnquiryCaretakerTutorId();
}
