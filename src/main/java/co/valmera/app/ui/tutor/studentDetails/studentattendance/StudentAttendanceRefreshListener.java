/*
 * Holds the one fragment passed to create, so every onReady call reloads exactly that fragment's
 * data.
 */
package co.valmera.app.ui.tutor.studentDetails.studentattendance;

import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;

/**
 * Sends the fragment's ready callback back to that fragment's own loadData.
 */
final class StudentAttendanceRefreshListener implements StudentAttendanceFragment.OnLoadedListener {

    private final StudentAttendanceFragment fragment;

    private StudentAttendanceRefreshListener(StudentAttendanceFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so create is the only way to build one outside this class.
     */
    static StudentAttendanceFragment.OnLoadedListener create(StudentAttendanceFragment fragment){
        return new StudentAttendanceRefreshListener(fragment);
    }

    @Override
    public void onReady() {
        fragment.loadData();
    }
}
