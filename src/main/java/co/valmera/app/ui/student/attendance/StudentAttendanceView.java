/*
 * Callbacks from the attendance presenter: month tags with counts, per-day attendance lists and
 * one updated record. It also provides two getters the presenter reads while making calls.
 */
package co.valmera.app.ui.student.attendance;

import android.app.Activity;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface StudentAttendanceView extends MvpView {

    /**
     * present and total are class counts; the tutor-side call passes 0 for both.
     */
    void showAttendanceMonths(ArrayList<String> months, int present, int total);

    void showAttendanceList(ArrayList<StudentAttendance> studentAttendances);

    void showUpdatedAttendance(StudentAttendance studentAttendance);

    /**
     * Read for the student id each time fetchStudentAttendanceForMonth runs, including on retry.
     */
    StudentBaseModel getStudent();

    /**
     * formatDate reads both of its date patterns from this activity's strings.
     */
    Activity getBaseActivity();
}
