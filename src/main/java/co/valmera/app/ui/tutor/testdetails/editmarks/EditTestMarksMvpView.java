package co.valmera.app.ui.tutor.testdetails.editmarks;

import co.valmera.app.data.model.tests.student.StudentTestStats;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;

/**
 * The presenter reads date pattern strings from the activity returned by getBaseActivity.
 */
public interface EditTestMarksMvpView extends MvpView {
    void onStudentStatsLoaded(StudentTestStats studentTestStats);

    BaseActivity getBaseActivity();
}
