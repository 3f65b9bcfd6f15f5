/*
 * Shows one student's homework submission: avatar, name, a completed or pending label, and a list
 * of attachments, all taken from a parcelable in the launching Intent. The screen needs both the
 * student homework extra and the batch code extra; without them it closes at once. Attachments can
 * be downloaded only while write-storage permission is held. The adapter's downloadable flag
 * follows the permission check and its result, and clicking an attachment checks the permission
 * again.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.homework.HomeworkStudentModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.AttachmentsAdapter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import javax.inject.Inject;

public class StudentHwActivity extends BaseActivity implements AttachmentsAdapter.AttachmentActionListener, StudentHwView {

    @Inject
    StudentHwPresenter<StudentHwView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_dp)
    CircularImageView iv_dp;

    @BindView(R.id.tv_student_name)
    TextView tv_student_name;

    @BindView(R.id.tv_hw_status)
    TextView tv_hw_status;

    @BindView(R.id.rv_attachements)
    RecyclerView rv_attachements;

    @BindView(R.id.tv_no_attachments)
    TextView tv_no_attachments;

    private HomeworkStudentModel studentHw;
    private AttachmentsAdapter attachmentsAdapter;
    private String batchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_hw);

        // Injection and view binding happen only on this path, so when an extra is missing the
        // presenter and views stay null, which is why onDestroy checks the presenter for null.
        if (getIntent().hasExtra("PARAM_STUDENT_HW") && getIntent().hasExtra("PARAM_BATCH_CODE")) {
            studentHw = getIntent().getParcelableExtra("PARAM_STUDENT_HW");
            batchCode = getIntent().getStringExtra("PARAM_BATCH_CODE");

            setupInjection();
            setupViews();
        } else {
            finish();
            showMessage("Error loading homework\nTry again !!");
        }
    }

    /**
     * Injection fills in the presenter and binding fills the view fields; both must finish before
     * attachView here and before setupViews writes to those fields.
     */
    private void setupInjection() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.homework));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow is treated as a back press and reported as handled.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    private void setupViews() {
        setupToolbar();
        ImageLoaderUtils.loadCircularImage(iv_dp, studentHw.getImageUrl(), studentHw.getName());
        tv_student_name.setText(studentHw.getName());

        // Any value other than the YES constant, including an unset one, is shown as pending in
        // red.
        if (studentHw.getIsCompleted() == AppConstants.YesNo.YES.getValue()) {
            tv_hw_status.setText("Completed");
            tv_hw_status.setTextColor(ContextCompat.getColor(this, R.color.present_green));
        } else {
            tv_hw_status.setText("Pending");
            tv_hw_status.setTextColor(ContextCompat.getColor(this, R.color.absent_red));
        }

        attachmentsAdapter = new AttachmentsAdapter(this, studentHw.getAttachmentList(), batchCode, this);
        rv_attachements.setLayoutManager(new LinearLayoutManager(this));
        rv_attachements.setAdapter(attachmentsAdapter);
        // The permission check comes after the adapter is created because it sets the adapter's
        // downloadable flag.
        checkStoragePermission();

        // The empty-state text shows only when the adapter has no items.
        if (attachmentsAdapter.getItemCount() < 1) {
            tv_no_attachments.setVisibility(View.VISIBLE);
        } else {
            tv_no_attachments.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onAttachmentRemoved(Attachment attachment) {

    }

    @Override
    public void onAttachmentClicked() {
        checkStoragePermission();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        // The request code is ignored, so any permission result updates the adapter; a denial
        // keeps attachments from downloading and tells the user why.
        if (!granted) {
            attachmentsAdapter.setDownloadable(false);
            showMessage("Storage permission required for viewing documents/images!!");
        } else {
            attachmentsAdapter.setDownloadable(true);
        }
    }

    private void checkStoragePermission() {
        // When the permission is already held no request is made; otherwise downloads stay off
        // until onPermissionResult reports a grant.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            attachmentsAdapter.setDownloadable(true);
        } else {
            attachmentsAdapter.setDownloadable(false);
            // 69 is the request code for the storage permission
            requestPermissionsSafely(69, presenter.toRequests(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        }
    }
}
