/*
 * Runs the create-batch wizard in order: batch details, then weekly timings, then student
 * selection when duplicating a batch, then a save through the presenter. Each fragment reports
 * back through a listener method here, which stores the step's data and swaps in the next
 * fragment. currentFragmentTag records the shown step and drives the step label, the toolbar and
 * back navigation. Duplicate mode starts from a batch passed in the intent. The presenter calls
 * onBatchCreated and logScreenEvent after a successful save.
 */
package co.valmera.app.ui.tutor.createbatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreateBatchActivity extends BaseActivity implements BatchInfoFragment.BatchSubmitListener,
        BatchTimingFragment.OnDaysConfirmedListener, CreateBatchMvpView, SelectStudentsFragment.OnStudentsSelectedListener {

    @Inject
    CreateBatchMvpPresenter<CreateBatchMvpView> presenter;

    private Toolbar toolbar;
    /**
     * Holds only the most recent transaction; each show method starts a new one.
     */
    private FragmentTransaction fragmentTransaction;
    private BatchBaseModel batchModel;
    /**
     * Code of the batch being duplicated, passed to the student-selection fragment. It stays null
     * for a new batch.
     */
    private String batchCode;
    /**
     * Weekly schedule edited in the timing step. It comes from the intent when provided, otherwise
     * from the default day list.
     */
    private ArrayList<Day> days;
    /**
     * Tag of the step on screen. The menu label, toolbar back and hardware back all branch on it,
     * so every fragment switch must update it.
     */
    private String currentFragmentTag;
    /**
     * True when the intent carried a batch to duplicate. It adds the third step and extra
     * analytics events.
     */
    private boolean isDuplicate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        if (getIntent() != null){
            if (getIntent().getParcelableExtra("param_batch_details") != null){
                batchModel = getIntent().getParcelableExtra("param_batch_details");
                // The original code is saved before the copy's code is cleared and its name gets "
                // duplicate" appended.
                batchCode = batchModel.getBatchCode();
                batchModel.setName(batchModel.getName().concat(" duplicate"));
                batchModel.setBatchCode("");
                isDuplicate = true;
            }
            else{
                batchModel = new BatchBaseModel();
                isDuplicate = false;
            }
            if (getIntent().getParcelableArrayListExtra("param_days") != null){
                days = getIntent().getParcelableArrayListExtra("param_days");
            }
            else{
                days = Day.getDaysList(false);
            }
        }
        // Must run before anything uses presenter. It also attaches this activity as the view so
        // presenter callbacks can reach it.
        setupInjection();
        setupViews();
    }

    private void setupInjection(){
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbarForBatchInfo();
        showBatchInfoFragment();
    }

    @Override
    public void onDaysConfirmed(ArrayList<Day> days) {
        this.days = days;
        // Duplicates move on to student selection first. New batches save right away with null
        // students, so the request carries no students key.
        if (isDuplicate){
            setupToolbarForStudents();
            showSelectStudentsFragment();
        }
        else {
            presenter.saveBatch(batchModel, days, null);
        }
    }

    @Override
    public void onBatchSubmit(BatchBaseModel batchModel) {
        // Replaces the held model with the one the info fragment submits, then advances to
        // timings.
        this.batchModel = batchModel;
        setupToolbarForTimings();
        showBatchTimingFragment();
    }

    private void setupToolbarForBatchInfo(){
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Batch");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showBatchInfoFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // onBackPressed never calls super, so this back stack entry is not popped. Earlier steps
        // come back through a fresh replace built from the held model.
        fragmentTransaction.replace(R.id.frame_layout, BatchInfoFragment.newInstance(batchModel,false), BatchInfoFragment.TAG).addToBackStack(BatchInfoFragment.TAG);
        fragmentTransaction.commit();
        currentFragmentTag = BatchInfoFragment.TAG;
    }

    private void setupToolbarForTimings(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Set batch timings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showBatchTimingFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Passing the held days means returning to this step shows the schedule as last confirmed.
        fragmentTransaction.replace(R.id.frame_layout, BatchTimingFragment.newInstance(days), BatchTimingFragment.TAG).addToBackStack(BatchTimingFragment.TAG);
        fragmentTransaction.commit();
        currentFragmentTag = BatchTimingFragment.TAG;
    }

    private void setupToolbarForStudents(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showSelectStudentsFragment(){
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, SelectStudentsFragment.newInstance(batchCode), SelectStudentsFragment.TAG).addToBackStack(SelectStudentsFragment.TAG);
        fragmentTransaction.commit();
        currentFragmentTag = SelectStudentsFragment.TAG;
    }

    @Override
    public void onStudentsSelected(ArrayList<StudentBaseModel> students) {
        presenter.saveBatch(batchModel, days, students);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem option1 = menu.findItem(R.id.option_1);

        // Duplicates have three steps and new batches two. For example, a duplicate on the timing
        // step shows "Step 2/3".
        if (currentFragmentTag.equals(BatchInfoFragment.TAG)){
            if (isDuplicate){
                option1.setTitle("Step 1/3");
            }
            else {
                option1.setTitle("Step 1/2");
            }
        }

        else if (currentFragmentTag.equals(BatchTimingFragment.TAG)){
            if (isDuplicate){
                option1.setTitle("Step 2/3");
            }
            else {
                option1.setTitle("Step 2/2");
            }
        }

        else if (currentFragmentTag.equals(SelectStudentsFragment.TAG)){
            if (isDuplicate){
                option1.setTitle("Step 3/3");
            }
            else {
                option1.setTitle("Step 2/2");
            }

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home){
            // Toolbar back mirrors onBackPressed: it rebuilds the previous step, or closes the
            // wizard from the first step.
            if (currentFragmentTag.equals(BatchInfoFragment.TAG)){
                finish();
            }
            else if (currentFragmentTag.equals(BatchTimingFragment.TAG)){
                showBatchInfoFragment();
                currentFragmentTag = BatchInfoFragment.TAG;
                setupToolbarForBatchInfo();
            }
            else if (currentFragmentTag.equals(SelectStudentsFragment.TAG)){
                showBatchTimingFragment();
                currentFragmentTag = BatchTimingFragment.TAG;
                setupToolbarForTimings();
            }
            result = true;
        }
        else{
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so the system never pops fragments; each earlier step is recreated
        // from held state.
        if (currentFragmentTag.equals(BatchInfoFragment.TAG)){
            finish();
        }
        else if (currentFragmentTag.equals(BatchTimingFragment.TAG)){
            showBatchInfoFragment();
            currentFragmentTag = BatchInfoFragment.TAG;
            setupToolbarForBatchInfo();
        }
        else if (currentFragmentTag.equals(SelectStudentsFragment.TAG)){
            showBatchTimingFragment();
            currentFragmentTag = BatchTimingFragment.TAG;
            setupToolbarForTimings();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        // The presenter reads the date format string resource through this when it builds the
        // request.
        return this;
    }

    @Override
    public void onBatchCreated() {
        // Called by the presenter on success. It reports RESULT_OK with an empty intent and
        // closes.
        showToast("Batch created successfully !!");
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void logScreenEvent() {
        // The analytics push runs only when the manager returns an instance, while the app-level
        // event always logs. Duplicates log one more event through both the plain and the
        // context-taking variant.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Batch Create");
        }
        AppConstants.logEvent("Batch Create");
        if (isDuplicate){
            AppConstants.logEvent("Duplicate batch save created");
            AppConstants.logEventWithContext(CreateBatchActivity.this, "Duplicate batch save created");
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy lets the presenter's isAttached checks skip callbacks
        // that arrive after the screen is gone.
        if (presenter != null){
            presenter.detachView();
        }

        super.onDestroy();
    }
}
