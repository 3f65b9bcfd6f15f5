/*
 * Shows one test's results for a batch and lets an allowed tutor enter or edit marks, edit the
 * test or delete it. onCreate reads the test, batch, co-owner settings and ongoing flag from the
 * intent, injects the presenter and asks it for stats. The presenter's callbacks decide what fills
 * the single frame: the stats fragment once students have appeared, otherwise the marks-entry
 * fragment for an offline test. Submitted marks go back to the presenter, and a successful upload
 * or edit refetches stats so the screen redraws. Edit and delete are gated first by the batch
 * owner's premium status, then by ownership or co-owner test permission.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestPerformanceActivity extends BaseActivity implements EditTestMarksFragment.OnMarksActionListener, TestPerformanceView, TestStatsFragment.OnFragmentInteractionListener {
    @Inject
    TestPerformanceMvpPresenter<TestPerformanceView> presenter;

    /**
     * Reassigned for every fragment swap and committed at once, so it never holds a pending
     * transaction between calls.
     */
    private FragmentTransaction transaction;

    private TestBaseModel test;
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    private boolean ongoing;

    /**
     * Students of the batch, filled by onStudentsLoaded; it stays null until the first load, and
     * onStatsLoaded uses that null to decide whether to fetch them.
     */
    private ArrayList<StudentBaseModel> students;

    /**
     * Last stats received; openEditMarks reads its max marks and student list, so onStatsLoaded
     * must have set it before the edit action fires.
     */
    private BatchStats batchStats;
    private CommonMessageDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        // All four extras must be present; otherwise the screen reports an error and closes
        // without injecting the presenter.
        if (getIntent() != null && getIntent().getParcelableExtra("param_test") != null &&
                getIntent().getParcelableExtra("param_batch_details") != null &&
                getIntent().getParcelableExtra("param_coowner_settings") != null &&
                getIntent().hasExtra("param_is_ongoing")) {
            test = getIntent().getParcelableExtra("param_test");
            batch = getIntent().getParcelableExtra("param_batch_details");
            coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
            ongoing = getIntent().getBooleanExtra("param_is_ongoing", true);
            // Injection must come before setupTestDetails, which calls the presenter.
            injectDependencies();
            setupTestDetails();
        } else {
            showError("Error showing stats !!\nTry again");
            finish();
        }
    }

    private void injectDependencies() {
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }


    private void setupTestDetails() {
        setupToolbar();
        // A stats fragment with null stats fills the frame at once while the real stats load;
        // onStatsLoaded replaces it.
        showStatsFragment((BatchStats) null, false);
        setupDeleteDialog();
        presenter.fetchTestStats(test.getBatchTestId());
        // Called for its side effect: for a tutor whose batch owner lacks premium it opens the
        // upgrade sheet or shows an error as soon as the screen opens, and the returned value is
        // ignored here.
        isEditAllowed();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Test Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showStatsFragment(BatchStats stats, boolean isOnline) {
        transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment is in the frame and adds it to the back stack;
        // commitAllowingStateLoss lets this run from a network callback that arrives after the
        // activity saved its state.
        transaction.replace(R.id.frame_layout, TestStatsFragment.newInstance(batch, stats, test, isOnline), TestStatsFragment.TAG)
                .addToBackStack(TestStatsFragment.TAG);
        transaction.commitAllowingStateLoss();
    }

    private void showEditMarksFragment(int maxMarks, ArrayList<StudentMarks> stats, boolean create) {
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, EditTestMarksFragment.newInstance(test, maxMarks, stats, create), EditTestMarksFragment.TAG)
                .addToBackStack(EditTestMarksFragment.TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Action one only closes the dialog; action two asks the presenter to delete, and
     * onTestDeleted later reports success and finishes.
     */
    private void setupDeleteDialog() {
        deleteDialog = CommonMessageDialog.newInstance("Cancel", "Delete test", "Are you sure you want to delete this test?", null);
        deleteDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                deleteDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.deleteTest(test.getBatchTestId(), test.getBatchCode());
                deleteDialog.dismiss();
            }
        });
    }

    @Override
    public void onStatsLoaded(BatchStats stats) {
        this.batchStats = stats;
        // Online tests switch to real stats only when someone appeared; with zero appeared the
        // placeholder stats fragment stays. Offline tests with zero appeared go to marks entry
        // instead.
        if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (batchStats.getAppearedStudents() > 0)
                showStatsFragment(batchStats, true);
        } else {
            // Example: offline test, 0 appeared, first call: students is null, so loadStudents
            // runs and onStudentsLoaded opens marks entry with 100 max marks in create mode; a
            // later refetch that still reports 0 appeared reuses the cached students.
            if (batchStats.getAppearedStudents() > 0) {
                showStatsFragment(batchStats, false);
            } else if (students == null)
                // no marks yet: load the batch's students to enter marks for them
                presenter.loadStudents(batch.getBatchCode());
            else
                showEditMarksFragment(100, presenter.mapToStudentMarks(students), true);
        }
    }

    @Override
    public void onEditMarksTrackEvent() {
        // The CleverTap instance can be null, so the push is guarded; the analytics log runs
        // either way.
        if(CleverTapManager.getInstance().getCleverTapInstance(TestPerformanceActivity.this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(TestPerformanceActivity.this).event.push("Edit Offline Test Marks");
        }
        AppConstants.logEvent("Edit Offline Test Marks");
    }

    @Override
    public void onUploadMarksTrackEvent() {
        if(CleverTapManager.getInstance().getCleverTapInstance(TestPerformanceActivity.this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(TestPerformanceActivity.this).event.push("Upload Offline Test Marks");
        }
        AppConstants.logEvent("Upload Offline Test Marks");
    }

    @Override
    public void onStatsFetchError() {
        // Stats are needed for this screen, so a fetch failure closes it rather than leaving the
        // placeholder.
        showError("Error fetching stats !!\nTry again");
        finish();
    }

    @Override
    public void onMarksUploaded(boolean sms) {
        if (sms) {
            AppConstants.logEvent("Upload marks SMS");
            AppConstants.trackEvent(this, "Upload marks SMS");
        } else {
            AppConstants.logEvent("Upload marks NON SMS");
            AppConstants.trackEvent(this, "Upload marks NON SMS");
        }

        // showError is used here to display the success message.
        showError("Marks uploaded successfully !!");
        // Refetching lets onStatsLoaded switch to the stats fragment now that marks exist.
        presenter.fetchTestStats(test.getBatchTestId());
    }

    @Override
    public void onTestDeleted() {
        deleteDialog.dismiss();
        showError("Test deletion successful !!");
        finishWithDeleteResult();
    }

    private void finishWithDeleteResult() {
        // The calling screen receives result code 4544 with an empty intent.
        setResult(4544, new Intent());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        // The up arrow finishes the whole screen instead of popping back-stack fragments.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.option_edit) {
            // Edit needs premium through isEditAllowed; openEditTest then checks ownership.
            if (isEditAllowed())
                openEditTest();
        } else if (item.getItemId() == R.id.option_delete) {
            // Delete uses the same two gates in the same order: premium first, then ownership or
            // co-owner permission.
            if (isEditAllowed()) {
                if (isBatchOwner())
                    deleteDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
                else
                    showInfo("Ask batch owner for permission !!");
            }
        } else consumed = super.onOptionsItemSelected(item);
        return consumed;
    }


    /**
     * Starts UpdateTestActivity with request code 1016, the code onActivityResult listens for.
     */
    private void openEditTest() {
        if (isBatchOwner()) {
            Intent intent = new Intent(this, UpdateTestActivity.class);
            intent.putExtra("param_batch_details", batch);
            intent.putExtra("param_test", test);
            startActivityForResult(intent, 1016);
        } else showInfo("Ask batch owner for permission !!");
    }

    @Override
    public boolean isBatchOwner() {
        // True when the current tutor owns the batch or the co-owner settings grant test
        // permission; coownerSettings is non-null here because onCreate required it.
        return presenter.isOwnBatchTest(batch.getOwnerId()) ||
                coownerSettings.getTestPermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Converts the returned time from the app's date format to the GMT format stored on the test;
     * online tests take it as their end time, others as their start time.
     */
    private void updateTestTime(String time) {
        String updatedDate = CommonUtils.reformatDate(time, getString(R.string.valmera_date_format),
                getString(R.string.date_format_Z_gmt));
        if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
            test.setEndTime(updatedDate);
        } else {
            test.setStartTime(updatedDate);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the fragments pushed onto the back stack are not popped one by
        // one.
        finish();
    }

    @Override
    public void openEditMarks() {
        // Opens marks entry in edit mode from the last loaded stats; the max marks value is
        // truncated to an int.
        showEditMarksFragment((int) batchStats.getMaxMarks(), batchStats.getStudents(), false);
    }

    @Override
    public void onMarksSubmitted(int maxMarks, ArrayList<StudentMarks> marks, boolean create, boolean sms) {
        // Create mode, used when the test had no marks, uploads; edit mode updates the marks
        // already stored.
        if (create)
            presenter.uploadMarks(test.getBatchTestId(), marks, maxMarks, sms);
        else
            presenter.editMarks(test.getBatchTestId(), marks, maxMarks, sms);
    }


    @Override
    public void onDeleteTrackEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Test Delete");
        }
        AppConstants.logEvent("Test Delete");
    }

    @Override
    public void onStudentsLoaded(StudentListModel.StudentList list) {
        // Cached so a later stats refetch with zero appeared can reopen marks entry without
        // another request.
        students = list.getStudents();
        showEditMarksFragment(
                100,
                presenter.mapToStudentMarks(students),
                true
        );
    }

    @Override
    public boolean isEditAllowed() {
        if (presenter.isTutor()) {
            // Non-tutors skip the check and always get true. A tutor is blocked when the batch
            // owner is not premium: the owner sees the upgrade sheet, anyone else an
            // expired-premium message.
            if (batch.getOwnerPremiumStatus() == AppConstants.YesNo.NO.getValue()) {
                if (presenter.isOwnBatchTest(batch.getOwnerId()))
                    new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
                else showError(getString(R.string.premium_expired_purchase_again));
                return false;
            } else return true;
        } else {

            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5022 from the edit screen carries a new test time; the local test is
        // updated before stats are refetched.
        if (requestCode == 1016 &&
                resultCode == 5022) {
            updateTestTime(data.getStringExtra("param_test_time"));
            presenter.fetchTestStats(test.getBatchTestId());
        }
    }
}
