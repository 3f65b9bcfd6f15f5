/*
 * Hosts one of two editors for an existing batch, chosen by the "param_update_type" extra: the
 * info form or the timings picker. The fragment reports through onBatchSubmit or onDaysConfirmed,
 * and the activity passes the values with the batch's current code to the presenter. Once the
 * server accepts them, the presenter calls onBatchInfoUpdated or onBatchTimingsUpdated, which set
 * the result intent and finish. The batch from the intent is the shared state, and without it the
 * screen closes at once.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Edits a batch's info (BatchInfoFragment in update mode) or its timings (BatchTimingFragment),
 * as "param_update_type" says, and hands the saved values back with that type as result code.
 */
public class UpdateBatchActivity extends BaseActivity implements UpdateBatchView,
        BatchInfoFragment.BatchSubmitListener, BatchTimingFragment.OnDaysConfirmedListener {

    @Inject
    UpdateBatchPresenter<UpdateBatchView> presenter;

    /**
     * Batch from the launching intent. Its code identifies the batch in both requests, and after
     * an info update its fields are overwritten and it is sent back.
     */
    private BatchBaseModel batch;
    private int updateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        batch = getIntent().getParcelableExtra("param_batch_details");
        // Any value other than RESULT_BATCH_UPDATE opens the info editor, so a missing extra means
        // an info edit.
        updateType = getIntent().getIntExtra("param_update_type", BatchDetailsActivity.RESULT_BATCH_UPDATE_INFO);
        // This check runs before injection, so on this path presenter stays null and onDestroy
        // must skip detachView.
        if (batch == null) {
            showMessage("Error in updating batch !!");
            finish();
            return;
        }
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (updateType == BatchDetailsActivity.RESULT_BATCH_UPDATE) {
            getSupportActionBar().setTitle("Edit batch timings");
            // If the caller sent no days, the fragment starts from Day.getDaysList(false).
            ArrayList<Day> days = getIntent().getParcelableArrayListExtra("param_days");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
                    BatchTimingFragment.newInstance(days == null ? Day.getDaysList(false) : days), BatchTimingFragment.TAG).commit();
        } else {
            getSupportActionBar().setTitle("Edit batch info");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout,
                    BatchInfoFragment.newInstance(new BatchBaseModel(batch), true), BatchInfoFragment.TAG).commit();
        }
    }

    @Override
    public void onBatchSubmit(BatchBaseModel model) {
        // The code sent is the one the batch has now, since the edited model may carry a new code.
        presenter.updateBatchInfo(batch.getBatchCode(), model);
    }

    @Override
    public void onDaysConfirmed(ArrayList<Day> days) {
        presenter.updateBatchTimings(batch.getBatchCode(), days);
    }

    /**
     * The batch keeps its id, owner and other fields; the edited info replaces the old.
     */
    @Override
    public void onBatchInfoUpdated(BatchBaseModel model) {
        batch.setName(model.getName());
        batch.setBatchCode(model.getBatchCode());
        batch.setCategoryId(model.getCategoryId());
        batch.setCategoryName(model.getCategoryName());
        batch.setCourseId(model.getCourseId());
        batch.setCourseName(model.getCourseName());
        batch.setSubjectId(model.getSubjectId());
        batch.setSubjectName(model.getSubjectName());
        batch.setCreatedDate(model.getCreatedDate());
        showToast("Batch updated successfully !!");
        // The result code tells the caller which extra to read: the updated batch here, or the
        // days list in onBatchTimingsUpdated.
        setResult(BatchDetailsActivity.RESULT_BATCH_UPDATE_INFO, new Intent().putExtra("param_batch_details", batch));
        finish();
    }

    @Override
    public void onBatchTimingsUpdated(ArrayList<Day> days) {
        showToast("Batch timings updated successfully !!");
        setResult(BatchDetailsActivity.RESULT_BATCH_UPDATE, new Intent().putParcelableArrayListExtra("param_days", days));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
