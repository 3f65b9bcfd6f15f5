package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CloudinaryUploadTask;
import co.valmera.zenith.R;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One folder and what it holds. PARAM_MODE_TYPE 0 is a study-material folder (subfolders and
 * files), 1 a video folder (subfolders and videos) of the free library, or of the batch passed as
 * "param_batch_details". Subfolders open another page of this screen. Whoever may manage the
 * folder adds, edits and deletes in it; the caller gets RESULT_OK once anything changed.
 */
public class MultilevelFolderDetailsActivity extends BaseActivity implements MultilevelFolderDetailsView,
        StudyMaterialAdapter.FolderListener {

    @Inject
    MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_tag)
    ImageView iv_tag;

    @BindView(R.id.tv_tags)
    TextView tv_tags;

    @BindView(R.id.btn_add_resource)
    Button btn_add_resource;

    @BindView(R.id.tv_no_results)
    TextView tv_no_results;

    @BindView(R.id.rv_folders_list)
    RecyclerView rv_folders_list;

    @BindView(R.id.recycler_view)
    RecyclerView rv_videos;

    @BindView(R.id.rv_attachments)
    RecyclerView rv_attachments;

    private int folderId;
    private int modeType;
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;

    private StudyMaterialAdapter folderAdapter;
    private VideoResourceAdapter videoAdapter;
    private AttachmentDetailsAdapter attachmentAdapter;
    private CloudinaryUploadTask uploadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multilevel_folder_details);
        if (!getIntent().hasExtra("PARAM_ID")) {
            showToast("Error loading!!!");
            finish();
            return;
        }
        folderId = getIntent().getIntExtra("PARAM_ID", -1);
        modeType = getIntent().getIntExtra("PARAM_MODE_TYPE", 0);
        batch = getIntent().getParcelableExtra("param_batch_details");
        coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
        ArrayList<NameId> tags = getIntent().getParcelableArrayListExtra("PARAM_FOLDER_TAGS");

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("PARAM_FOLDER_NAME"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        String tagNames = presenter.getTagNames(tags);
        tv_tags.setText(tagNames);
        tv_tags.setVisibility(TextUtils.isEmpty(tagNames) ? View.GONE : View.VISIBLE);
        iv_tag.setVisibility(tv_tags.getVisibility());
        btn_add_resource.setVisibility(canManage() ? View.VISIBLE : View.GONE);
        rv_folders_list.setLayoutManager(new LinearLayoutManager(this));
        rv_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));

        // A study-material folder made here is created by the upload service, which says so in
        // this broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(folderCreatedReceiver, new IntentFilter("API_CREATE_FREE_RES_FOLDER"));
        loadFolder();
    }

    /**
     * Tutors manage the study material and the free library; in a batch, the owner and co-owners
     * with the resource permission.
     */
    private boolean canManage() {
        return presenter.isTutor() && (batch == null || presenter.isCurrentTutor(batch.getOwnerId())
                || (coownerSettings != null && coownerSettings.getResourceManagementPermission() == AppConstants.YesNo.YES.getValue()));
    }

    private void loadFolder() {
        String id = String.valueOf(folderId);
        if (modeType == 0) {
            presenter.loadStudyMaterialFolder(id);
        } else if (batch == null) {
            presenter.loadVideoFolder(id);
        } else if (presenter.isTutor()) {
            presenter.openBatchFolder(id, batch);
        } else {
            presenter.loadStudentBatchFolder(batch.getBatchCode(), id);
        }
    }

    @Override
    public void showFolderDetails(MultilevelFolderResponse folder) {
        MultilevelFolderResponse.MultilevelFolder data = folder.getMultilevelFolder();
        showFolders(data == null ? null : data.getFolders());
        ArrayList<Attachment> attachments = data == null || data.getAttachments() == null ? new ArrayList<>() : data.getAttachments();
        attachmentAdapter = new AttachmentDetailsAdapter(this, attachments, new AttachmentDetailsAdapter.AttachmentListener() {
            @Override
            public void onDataChanged() {
            }

            @Override
            public void onItemClick() {
            }

            @Override
            public void onDeleteAttachment(Attachment attachment) {
                confirm("Remove Attachment ?", () -> presenter.removeAttachment(folderId, attachment));
            }
        }, "ValmeraFreeResources");
        attachmentAdapter.setDownloadEnabled(true);
        attachmentAdapter.setShowOptions(canManage());
        rv_attachments.setAdapter(attachmentAdapter);
        showNoResults();
    }

    @Override
    public void showFolderDetails(FreeResourceV2ApiModel folder) {
        FreeResourceV2ApiModel.FolderResourceDataModel data = folder.getData();
        showFolders(data == null ? null : data.getFolders());
        ArrayList<ResourceItem> videos = data == null || data.getVideos() == null ? new ArrayList<>() : data.getVideos();
        videoAdapter = new VideoResourceAdapter(this, videos);
        videoAdapter.setFolderPresenter(presenter);
        videoAdapter.setManageMode(batch == null);
        videoAdapter.setListener(new VideoResourceAdapter.OnResourceActionListener() {
            @Override
            public void onListUpdated() {
            }

            @Override
            public void onResourceClicked(ResourceItem item) {
                startActivity(new Intent(MultilevelFolderDetailsActivity.this, PlayVideoActivity.class)
                        .putExtra("param_video_id", item.getKey()));
            }

            @Override
            public void onResultsChanged(boolean hasResults) {
            }

            @Override
            public void onDeleteRequested(ResourceItem item) {
                if (canManage()) {
                    confirm("Delete Video?", () -> presenter.deleteVideo(item.getId(), batch, folderId));
                } else {
                    showInfo("Ask batch owner for permission !!");
                }
            }

            @Override
            public void onToggleActiveRequested(ResourceItem item) {
                if (canManage()) {
                    // A hidden video is made active, a shown one inactive.
                    presenter.onItemToggled(0, item.getIsHidden() == AppConstants.YesNo.YES.getValue(), batch, item.getId());
                } else {
                    showInfo("Ask batch owner for permission !!");
                }
            }
        });
        rv_videos.setAdapter(videoAdapter);
        showNoResults();
    }

    private void showFolders(ArrayList<FolderModel> folders) {
        folderAdapter = new StudyMaterialAdapter(this, folders == null ? new ArrayList<>() : folders, this);
        folderAdapter.setShowOptions(canManage());
        rv_folders_list.setAdapter(folderAdapter);
    }

    @OnClick(R.id.btn_add_resource)
    public void onAddClicked() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_2options, null);
        TextView tv_option1 = view.findViewById(R.id.tv_option_1);
        TextView tv_option2 = view.findViewById(R.id.tv_option_2);
        ((TextView) view.findViewById(R.id.tv_heading)).setText("Add");
        tv_option1.setText("New Folder");
        tv_option2.setText(modeType == 0 ? "New File" : "New Video");
        tv_option1.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, NewFolderActivity.class).putExtra("PARAM_PARENT_FOLDER", folderId);
            if (modeType == 0) {
                intent.putExtra("PARAM_TYPE", 1);
            } else if (batch == null) {
                intent.putExtra("PARAM_TYPE", 2);
            } else {
                intent.putExtra("PARAM_TYPE", 3).putExtra("PARAM_BATCH_RESOURCE", batch.getBatchCode());
            }
            startActivityForResult(intent, 123);
        });
        tv_option2.setOnClickListener(v -> {
            dialog.dismiss();
            if (modeType == 0) {
                FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
            } else {
                startActivityForResult(new Intent(this, AddResourceActivity.class)
                        .putExtra("PARAM_FREE_RESOURCE", batch == null)
                        .putExtra("param_batch_details", batch)
                        .putExtra("PARENT_FOLDER_ID", folderId), 4400);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onFolderClick(FolderModel folder) {
        startActivityForResult(new Intent(this, MultilevelFolderDetailsActivity.class)
                .putExtra("PARAM_FOLDER_NAME", folder.getName())
                .putExtra("PARAM_ID", folder.getId())
                .putExtra("PARAM_MODE_TYPE", modeType)
                .putExtra("param_batch_details", batch)
                .putExtra("param_coowner_settings", coownerSettings)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", folder.getTags()), 456);
    }

    @Override
    public void onFolderDelete(FolderModel folder) {
        confirm("Delete the folder ?", () -> {
            if (modeType == 0) {
                presenter.deleteFolder(folder.getId(), false);
            } else if (batch == null) {
                presenter.deleteFolder(folder.getId(), true);
            } else {
                presenter.deleteBatchFolder(folder.getId(), batch.getBatchCode());
            }
        });
    }

    @Override
    public void onFolderEdit(FolderModel folder) {
        Intent intent = new Intent(this, NewFolderActivity.class)
                .putExtra("PARAM_ID", folder.getId())
                .putExtra("PARAM_NAME", folder.getName())
                .putExtra("PARAM_PARENT_FOLDER", folderId)
                .putParcelableArrayListExtra("PARAM_TAGS", folder.getTags());
        if (modeType == 0) {
            intent.putExtra("PARAM_TYPE", 4);
        } else if (batch == null) {
            intent.putExtra("PARAM_TYPE", 5);
        } else {
            intent.putExtra("PARAM_TYPE", 6).putExtra("PARAM_BATCH_RESOURCE", batch.getBatchCode());
        }
        startActivityForResult(intent, 123);
    }

    @Override
    public void onDataChanged() {
    }

    private void confirm(String message, Runnable action) {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Delete", message, null);
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                action.run();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
            if (resultCode == RESULT_OK && paths != null && paths.size() > 0) {
                uploadFile(new File(paths.get(0)));
            }
        } else if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadFolder();
        }
    }

    /**
     * The file goes up first; then it is added to the folder.
     */
    private void uploadFile(File file) {
        showLoading();
        uploadTask = new CloudinaryUploadTask(file, "YOUR_UPLOAD_PRESET");
        uploadTask.setCallback(new AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                hideLoading();
                presenter.addAttachment(folderId, attachment);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showToast("Error uploading attachments !!\nTry again..");
            }
        });
        uploadTask.execute();
    }

    @Override
    public void refreshFolders() {
        setResult(RESULT_OK);
        loadFolder();
    }

    @Override
    public void showNoResults() {
        boolean empty = (folderAdapter == null || folderAdapter.getItemCount() == 0)
                && (videoAdapter == null || videoAdapter.getItemCount() == 0)
                && (attachmentAdapter == null || attachmentAdapter.getItemCount() == 0);
        tv_no_results.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoDeleted() {
        tv_no_results.setVisibility(View.GONE);
        setResult(RESULT_OK);
        loadFolder();
    }

    @Override
    public void onFolderDeleted() {
        showInfo("Folder deleted !!");
        setResult(RESULT_OK);
        loadFolder();
    }

    @Override
    public void onAttachmentDeleted() {
        setResult(RESULT_OK);
        loadFolder();
    }

    @Override
    public void showSearchBar(boolean isActive) {
        showInfo(isActive ? "Successfully made Active" : "Successfully made Inactive");
        setResult(RESULT_OK);
        loadFolder();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void logScreenEvent() {
        AppConstants.logEvent("Resource Delete");
    }

    private final BroadcastReceiver folderCreatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MultilevelFolderDetailsActivity.this.setResult(RESULT_OK);
            loadFolder();
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(folderCreatedReceiver);
        if (uploadTask != null) uploadTask.cancel(true);
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
