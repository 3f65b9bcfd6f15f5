package co.valmera.app.ui.tutor.attendance;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The attendance screen of a batch: the dates already marked, one date's attendance and its topic.
 */
public interface AttendanceView extends MvpView {

    /**
     * The marked dates, in the date_format pattern.
     */
    void setDates(ArrayList<String> dates);

    void onFetchAttendanceFailed();

    /**
     * One date's students, its topic (null when none) and the average rating (null when none).
     */
    void showAttendance(ArrayList<AttendanceItem> attendanceItems, String topic, Float overallRating);

    void clearAttendanceItems();

    void onAttendanceMarked();

    void onAttendanceUpdated();

    void trackAttendanceMark(boolean sendSms);

    void trackAttendanceUpdate(boolean sendSms);

    void trackTopicMark();

    void trackTopicUpdate();

    /**
     * Shows the topic the screen last saved.
     */
    void refreshTopic();
}
