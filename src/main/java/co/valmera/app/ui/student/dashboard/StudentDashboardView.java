package co.valmera.app.ui.student.dashboard;

import android.app.Activity;

import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract for the dashboard; the presenter calls it only while attached.
 */
public interface StudentDashboardView extends MvpView {
    void showDashboard(StudentDashboard dashboardModel);

    void showBatchTests(ArrayList<StudentBatchTest> list);

    /**
     * The presenter uses it to read string resources when formatting dates.
     */
    Activity getBaseActivity();
}
