/*
 * Presenter contract for the attendance screen. Its fetch methods each take a batch code, and the
 * attached view receives their results. Its helpers format dates and build the month strip. The
 * current user type is returned as an int, and the fragment and adapter compare it with the values
 * of AppConstants.UserType.
 */
package co.valmera.app.ui.student.attendance;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.calendarview.VerticalDayModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface StudentAttendancePresenter<V extends StudentAttendanceView> extends MvpPresenter<V> {
    /**
     * Turns month strings into the items the month strip shows.
     */
    ArrayList<VerticalDayModel> buildMonths(ArrayList<String> monthRange);

    String formatDate(String dateStr);

    void fetchAttendanceMonths(String batchCode);

    void fetchStudentAttendance(String batchCode, int studentId);

    void fetchStudentAttendanceForMonth(String batchCode, String month);

    void fetchBatchAttendanceForMonth(String batchCode, String month);

    void submitFeedback(String batchCode, StudentAttendance attendance);

    int getCurrentUserType();
}
