/*
 * Shows one student's attendance within a batch, with both taken as parcelables from the launching
 * intent. A StudentAttendanceFragment is built for them and given a listener that makes it load
 * its own data once it signals it is ready.
 */
package co.valmera.app.ui.tutor.studentDetails.studentattendance;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.zenith.R;

public class StudentAttendanceActivity extends BaseActivity{

    private BatchBaseModel batch;
    private StudentBaseModel student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);

        // If either extra is missing there is nothing to show, so the screen reports an error and
        // closes before any view setup.
        if(getIntent() == null
                || getIntent().getParcelableExtra("param_batch_details") == null
                || getIntent().getParcelableExtra("PARAM_STUDENT") == null){
            showMessage("Error showing attendance !!\nTry again");
            finish();
            return;
        }
        batch = getIntent().getParcelableExtra("param_batch_details");
        student = getIntent().getParcelableExtra("PARAM_STUDENT");

        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        showAttendanceFragment();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Student attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showAttendanceFragment() {
        StudentAttendanceFragment attendanceFragment = StudentAttendanceFragment.newInstance(batch, student);
        // The listener is set before the commit so it is in place when the fragment signals it is
        // ready and then loads its data.
        attendanceFragment.setOnLoadedListener(StudentAttendanceRefreshListener.create(attendanceFragment));

        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already held in frame_layout.
        fr.replace(R.id.frame_layout, attendanceFragment, StudentAttendanceFragment.TAG)
                .addToBackStack(StudentAttendanceFragment.TAG);
        fr.commit();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity outright instead of popping the single attendance fragment and
        // leaving an empty frame.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
