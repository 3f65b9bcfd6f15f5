/*
 * Runs the homework editing screen. It reads the batch and homework id from the launching intent,
 * passes them to the injected presenter, and asks the presenter to fetch the homework detail. The
 * detail comes back through showHomeworkDetail and is shown in a HomeworkCreateUpdateFragment.
 * When that fragment calls saveHomework, the edited homework is turned into JSON and sent to
 * AttachmentUploadService with the attachment lists. The screen then closes with RESULT_OK without
 * waiting for the update. The presenter is attached in onCreate and detached in onDestroy, so its
 * callbacks are expected only between those two points.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.data.model.homework.HomeworkStudentModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditHomeworkActivity extends BaseActivity implements HomeworkCreateUpdateFragment.HomeworkSaveListener, EditHomeworkView {

    /**
     * Filled by the activity component during injectDependencies and null until then, which
     * onDestroy guards against.
     */
    @Inject
    EditHomeworkPresenter<EditHomeworkView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before setupToolbar, because both look up
        // views such as the toolbar and the frame_layout container in it.
        setContentView(R.layout.activity_create_batch);
        injectDependencies();
        loadHomeworkData();
    }

    /**
     * Injection has to run before attachView, since the presenter field is null until the
     * component fills it.
     */
    private void injectDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void loadHomeworkData() {
        BatchBaseModel batchBaseModel = getIntent().getParcelableExtra("param_batch_details");
        presenter.setBatchModel(batchBaseModel);
        // If the homework id extra is missing, it falls back to -1, and that value is passed to
        // the presenter unchanged.
        presenter.setHomeworkId(getIntent().getIntExtra("PARAM_HOMEWORK_ID", -1));
        setupToolbar();

        //Load Homework Details
        presenter.loadHomeworkDetail();
    }

    /**
     * Called by the presenter when the detail arrives. Because replace swaps out any fragment
     * already in frame_layout, a repeated load such as a retry leaves only one editing fragment
     * under HomeworkCreateUpdateFragment.TAG.
     */
    @Override
    public void showHomeworkDetail(HomeworkDetail homeworkDetail) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, HomeworkCreateUpdateFragment.newInstance(homeworkDetail, presenter.getBatchModel()), HomeworkCreateUpdateFragment.TAG);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Passes the update to AttachmentUploadService instead of calling the API here, and everything
     * the service receives travels in one Bundle stored under PARAM_BUNDLE. Null or empty
     * attachment lists are left out of the bundle rather than stored empty.
     */
    @Override
    public void saveHomework(HomeworkDetail homeworkDetail, ArrayList<String> removedAttachs, ArrayList<String> uploadedAtts) {
        Intent intent = new Intent(EditHomeworkActivity.this, AttachmentUploadService.class);
        Bundle bundle = new Bundle();
        // The topic goes into the notification title, so a topic of "Fractions" gives "Homework
        // Edit - Fractions".
        bundle.putString("PARAM_NOTIF_TITLE", "Homework Edit - " + homeworkDetail.getTopic());
        if (removedAttachs != null && removedAttachs.size() > 0) {
            bundle.putStringArrayList("PARAM_DOCS", removedAttachs);
        }
        if (uploadedAtts != null && uploadedAtts.size() > 0) {
            bundle.putStringArrayList("PARAM_PHOTOS", uploadedAtts);
        }

        bundle.putString("PARAM_API_TAG", "API_UPDATE_HW");
        String hwJsonObject = buildUpdateJson(homeworkDetail);
        bundle.putString("PARAM_JSON_OBJECT", hwJsonObject);
        intent.putExtra("PARAM_BUNDLE", bundle);
        startService(intent);
        showToast("Updating homework !!\n Check notification for details !!");

        // Finishing right after starting the service means the caller gets RESULT_OK once the
        // update is queued, not once it succeeds.
        finishWithResult();
    }

    /**
     * The request body is built field by field, so only these values are sent: sendSMS as 1 or 0,
     * homeworkId, notes, topic, submissionDate, the student ids, and a reduced form of each
     * attachment.
     */
    private String buildUpdateJson(HomeworkDetail homeworkDetail) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sendSMS", homeworkDetail.isSendSMS() ? 1 : 0);
        jsonObject.addProperty("homeworkId", homeworkDetail.getId());
        // Null or empty notes become "", so the notes key always holds a string.
        jsonObject.addProperty("notes", TextUtils.isEmpty(homeworkDetail.getNotes()) ? "" : homeworkDetail.getNotes());
        jsonObject.addProperty("topic", homeworkDetail.getTopic());
        jsonObject.addProperty("submissionDate", homeworkDetail.getSubmissionDate());
        JsonArray selectedStudentIds = new JsonArray();
        // Only student ids are sent, so students 4, 9 and 12 become "students":[4,9,12]. A null
        // student list would throw here.
        for (HomeworkStudentModel studentModel : homeworkDetail.getStudentsList()) {
            selectedStudentIds.add(studentModel.getStudentId());
        }
        jsonObject.add("students", selectedStudentIds);
        JsonArray jsonArray = new JsonArray();
        // Each attachment is reduced to id, format, public_id, url and fileName, and any local
        // path it carries is not sent.
        for (Attachment att : homeworkDetail.getAttachmentList()) {
            JsonObject attachJson = new JsonObject();
            attachJson.addProperty("id", att.getId());
            attachJson.addProperty("format", att.getFormat());
            attachJson.addProperty("public_id", att.getPublic_id());
            attachJson.addProperty("url", att.getUrl());
            attachJson.addProperty("fileName", att.getFileName());
            jsonArray.add(attachJson);
        }
        jsonObject.add("attachments", jsonArray);
        Gson gson = new Gson();
        return gson.toJson(jsonObject, JsonObject.class);
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The up arrow, shown as a close cross, finishes without setting a result, so the caller sees
     * Android's default RESULT_CANCELED.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes directly without calling super, which gives the same result as the close button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Detaches the presenter that onCreate attached. The presenter's callbacks check isAttached
     * before they touch the view.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();

    }
}
