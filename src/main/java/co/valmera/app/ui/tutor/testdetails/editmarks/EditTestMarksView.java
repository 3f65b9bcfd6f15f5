package co.valmera.app.ui.tutor.testdetails.editmarks;

import co.valmera.app.data.model.tests.student.StudentTestStats;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

/**
 * The presenter reads date pattern strings from the activity returned by getBaseActivity.
 */
public interface EditTestMarksView extends MvpView {
    void onStudentStatsLoaded(StudentTestStats studentTestStats);

    AppCompatActivity getBaseActivity();
}
