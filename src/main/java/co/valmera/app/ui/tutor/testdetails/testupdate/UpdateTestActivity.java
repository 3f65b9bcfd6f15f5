/*
 * Lets a tutor change the timings of an existing batch test. onCreate reads the batch and test
 * from intent extras and parses the test's stored times into calendars. It then shows
 * TestTimingsFragment, which reports each pick back through the TimingsListener callbacks into
 * four calendar fields. onTestTimingsDone turns the picks into strings, writes them onto the test
 * and passes them to the presenter. When the view's onTimeUpdated is called, the new time goes
 * back to the caller as the activity result and the screen closes.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.Calendar;

import javax.inject.Inject;

public class UpdateTestActivity extends BaseActivity implements TestTimingsFragment.TimingsListener, UpdateTestView {

    @Inject
    UpdateTestPresenter<UpdateTestView> presenter;

    /**
     * Holds the picked date, replaced by onDateSelected; used for tests other than CLP_CMS online
     * tests.
     */
    private Calendar startCalendar;
    /**
     * Holds the picked time of day, replaced by onTimeSelected; it starts as the same object as
     * startCalendar.
     */
    private Calendar endCalendar;
    /**
     * Start and end of a CLP_CMS online test; stays null for every other test type.
     */
    private Calendar cmsStartCalendar;
    private Calendar cmsEndCalendar;
    private FragmentTransaction transaction;
    private BatchBaseModel batch;
    private TestBaseModel test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        // If either parcelable extra is missing, the screen closes before injection or fragment
        // setup, so no later method runs with a null batch or test.
        if (getIntent() == null
                || getIntent().getParcelableExtra("param_batch_details") == null
                || getIntent().getParcelableExtra("param_test") == null) {
            showToast("Error updating test !!" + "\n" + "Try again");
            finish();
        } else {
            batch = getIntent().getParcelableExtra("param_batch_details");
            test = getIntent().getParcelableExtra("param_test");
            initDependencies();
            setupTimings();
        }
    }

    private void initDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent()
                .inject(this);
        // Attaching the view lets the presenter call onTimeUpdated once the update finishes.
        presenter.attachView(this);
    }

    private void setupTimings() {
        setupToolbar();

        // Picks which calendars to fill. Only CLP_CMS online tests keep a separate start and end;
        // all other tests use the single date and time pair.
        if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (test.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
                cmsStartCalendar = CommonUtils.parseCalendar(test.getStartTime(), getString(R.string.date_format_Z_gmt));
                cmsEndCalendar = CommonUtils.parseCalendar(test.getEndTime(), getString(R.string.date_format_Z_gmt));
            } else {
                // Other online tests are scheduled by their end time; date and time share one calendar
                startCalendar = CommonUtils.parseCalendar(test.getEndTime(), getString(R.string.date_format_Z_gmt));
                endCalendar = startCalendar;
            }
        } else {
            // Offline tests are scheduled by their start time instead.
            startCalendar = CommonUtils.parseCalendar(test.getStartTime(), getString(R.string.date_format_Z_gmt));
            endCalendar = startCalendar;
        }

        // The fragment receives all four calendars, and the unused pair is null.
        showTimingsFragment();
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Test Timings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showTimingsFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added to the back stack, but onBackPressed finishes the activity, so
        // Back leaves without saving.
        transaction.replace(R.id.frame_layout,
                TestTimingsFragment.newInstance(batch, test, startCalendar, endCalendar, cmsStartCalendar, cmsEndCalendar), TestTimingsFragment.TAG)
                .addToBackStack(TestTimingsFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onTestTimingsDone() {
        // startPickedTime stays null unless the test is a CLP_CMS online test.
        String endPickedTime = null;
        String startPickedTime = null;
        if (test.getTestType() == AppConstants.TestType.Online.getValue()
                && test.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
            // Times are parsed with date_format_Z_gmt but written back with valmera_date_format.
            test.setStartTime(CommonUtils.formatDate(cmsStartCalendar.getTime(),
                    getString(R.string.valmera_date_format)));
            test.setEndTime(CommonUtils.formatDate(cmsEndCalendar.getTime(),
                    getString(R.string.valmera_date_format)));
            endPickedTime = test.getEndTime();
            startPickedTime = test.getStartTime();
        } else {
            // Merge the picked time of day into the picked date
            startCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY));
            // Example: a picked date of 10 March 00:00 and a picked time of 14:30 make
            // startCalendar 10 March 14:30. If neither callback fired, both fields are one object
            // and this changes nothing.
            startCalendar.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE));
            endPickedTime = CommonUtils.formatDate(startCalendar.getTime(),
                    getString(R.string.valmera_date_format));
            // Writes the end time for online tests and the start time for offline ones, matching
            // the field parsed in setupTimings.
            if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
                test.setEndTime(endPickedTime);
            } else {
                test.setStartTime(endPickedTime);
            }
        }
        // endPickedTime goes to the presenter as the test time, and startPickedTime is null except
        // for CLP_CMS tests.
        presenter.updateTestTime(test.getBatchTestId(), test.getBatchCode(), endPickedTime, startPickedTime);
    }

    @Override
    public void onTimeUpdated(String time) {
        final Intent intent = new Intent();
        intent.putExtra("param_test_time", time);
        // Returns the new time under param_test_time with result code 5022.
        setResult(5022, intent);
        finish();
    }

    @Override
    public void logScreenEvent() {
        // Skips the CleverTap event when no instance is returned, but still logs through
        // AppConstants.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Test Update");
        }
        AppConstants.logEvent("Test Update");
    }

    @Override
    public void onDateSelected(Calendar date) {
        startCalendar = date;
    }

    @Override
    public void onTimeSelected(Calendar time) {
        endCalendar = time;
    }

    @Override
    public void onStartTimeSelected(Calendar startTime) {
        cmsStartCalendar = startTime;
    }

    @Override
    public void onEndTimeSelected(Calendar endTime) {
        cmsEndCalendar = endTime;
    }

    @Override
    public void onSendSmsSelected(boolean sendSms) {
        // Sets the SMS choice directly on the test object.
        test.setSendSMS(sendSms);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar up arrow also leaves without saving.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
