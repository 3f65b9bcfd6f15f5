/*
 * Hosts the homework form in an "Add Homework" screen and hands the finished homework to a
 * background upload service. onCreate sets the layout, injects and attaches the presenter, stores
 * the batch from the intent extra, and places the form fragment, built with a null first argument
 * and the batch. When the fragment calls saveHomework, the activity packs the title, the
 * attachment URL lists, an API tag and a JSON body into a bundle, starts AttachmentUploadService,
 * and finishes with RESULT_OK. The home button and back both finish without setting a result.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.data.model.homework.HomeworkStudentModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddHomeworkActivity extends BaseActivity implements
        HomeworkCreateUpdateFragment.HomeworkSaveListener, AddHomeworkView {

    @Inject AddHomeworkPresenter<AddHomeworkView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        // Injection must run before setupFragment, which uses the presenter to store the batch and
        // pass it on.
        setupInjection();
        setupFragment();
    }

    private void setupInjection() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupFragment() {
        // The batch is read from the "param_batch_details" extra; if that extra is missing, null
        // is stored and passed to the fragment.
        presenter.setBatch((BatchBaseModel) getIntent().getParcelableExtra("param_batch_details"));
        setupToolbar();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = HomeworkCreateUpdateFragment.newInstance(null, presenter.getBatch());
        // replace swaps out any fragment already in the frame, such as one restored after the
        // activity is recreated.
        fragmentTransaction.replace(R.id.frame_layout, fragment, HomeworkCreateUpdateFragment.TAG);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void saveHomework(HomeworkDetail homeworkDetail, ArrayList<String> photoUrlList,
                             ArrayList<String> docUrlList) {
        Intent intent = new Intent(this, AttachmentUploadService.class);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_NOTIF_TITLE", "Assigning Homework - " + homeworkDetail.getTopic());

        // Null or empty URL lists are left out, so the service finds no PARAM_DOCS or PARAM_PHOTOS
        // key rather than an empty list.
        if (docUrlList != null && docUrlList.size() > 0)
            bundle.putStringArrayList("PARAM_DOCS", docUrlList);
        if (photoUrlList != null && photoUrlList.size() > 0)
            bundle.putStringArrayList("PARAM_PHOTOS", photoUrlList);
        bundle.putString("PARAM_API_TAG", "API_CREATE_TUTOR_HW");
        bundle.putString("PARAM_JSON_OBJECT", buildHomeworkJson(homeworkDetail));
        intent.putExtra("PARAM_BUNDLE", bundle);

        // The activity does not wait for the service; it shows the toast and finishes right after
        // starting it.
        startService(intent);

        showToast("Assigning homework !!\n Check notification for details !!");
        finishWithResult();
    }

    private String buildHomeworkJson(HomeworkDetail homeworkDetail) {

        JsonObject jsonObject = new JsonObject();
        // sendSMS is sent as 1 or 0 rather than as a boolean.
        jsonObject.addProperty("sendSMS", homeworkDetail.isSendSMS() ? 1 : 0);
        jsonObject.addProperty("batchCode", homeworkDetail.getBatchCode());
        jsonObject.addProperty("topic", homeworkDetail.getTopic());
        jsonObject.addProperty("submissionDate", homeworkDetail.getSubmissionDate());
        // Null or empty notes are sent as "".
        jsonObject.addProperty("notes", TextUtils.isEmpty(homeworkDetail.getNotes()) ? "" : homeworkDetail.getNotes());

        JsonArray studentIDArray = new JsonArray();
        // Only student IDs go into the students array, in list order; an empty list gives [].
        for (HomeworkStudentModel student : homeworkDetail.getStudentsList()) {
            studentIDArray.add(student.getStudentId());
        }
        jsonObject.add("students", studentIDArray);
        // attachments is always an empty array here; the URL lists travel separately in the
        // bundle.
        JsonArray attachmentsArray = new JsonArray();
        jsonObject.add("attachments", attachmentsArray);

        Gson gson = new Gson();
        return gson.toJson(jsonObject, JsonObject.class);
    }

    /**
     * RESULT_OK marks a submitted homework; the close and back paths call finish without setting
     * any result.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
