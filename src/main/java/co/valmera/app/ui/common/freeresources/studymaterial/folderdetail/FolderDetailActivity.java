/*
 * Shows one study-material folder and, for tutors, lets the user add attachments, remove them and
 * delete the folder. onCreate reads the folder id, name and tags from the launching intent, then
 * injects and binds, then asks the presenter to load the folder. The presenter answers through
 * showFolderDetail, which refills the photo and document lists behind the two adapters. Adding an
 * attachment runs through the bottom sheet, a permission check, the file picker, onActivityResult,
 * an upload task and then presenter.addAttachment. Each successful add or remove reloads the whole
 * folder rather than patching the lists.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;
import co.valmera.app.utils.CloudinaryUploadTask;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.FileUtils;
import co.valmera.zenith.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements the FolderDetailView callbacks that the presenter invokes on the ui scheduler after
 * each request finishes.
 */
public class FolderDetailActivity extends BaseActivity implements FolderDetailView {

    /**
     * Injected in setupDependencies. It stays null when onCreate returns early on missing extras,
     * which is why onDestroy checks it before detaching.
     */
    @Inject
    FolderDetailPresenter<FolderDetailView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;

    @BindView(R.id.iv_tag)
    ImageView iv_tag;

    @BindView(R.id.tv_tags)
    TextView tv_tags;

    @BindView(R.id.cv_add_attachments)
    CardView cv_add_attachments;

    @BindView(R.id.rv_photos)
    RecyclerView rv_attachments_photos;

    @BindView(R.id.rv_docs)
    RecyclerView rv_attachments_docs;

    @BindView(R.id.attachments_label)
    View attachments_label;

    /**
     * folderName and folderTags come from the launch intent and are replaced by the edit result in
     * onActivityResult; folderId is passed to every presenter call.
     */
    private String folderName;
    private int folderId;
    private ArrayList<NameId> folderTags;
    /**
     * Built once in setupDeleteDialog and reused each time the delete menu item is chosen;
     * confirming it calls presenter.deleteFolder.
     */
    private CommonMessageDialog deleteDialog;
    /**
     * Built in setupAttachmentSheet during initViews and shown from onAddAttachmentsClicked.
     */
    private BottomSheetDialog attachmentSheet;

    /**
     * Created in setupAttachmentLists and never reassigned afterwards; showFolderDetail clears and
     * refills these same list objects, then notifies both adapters.
     */
    private ArrayList<Attachment> photos;
    private ArrayList<Attachment> docs;

    private AttachmentsAdapter photosAdapter;
    private AttachmentsAdapter docsAdapter;

    /**
     * Cap on photos plus documents together. It is checked before the sheet opens and again before
     * each picker launch. Example: 9 photos and 6 documents make 15, so the toast is shown and
     * nothing opens.
     */
    private int maxAttachments = 15;

    /**
     * Kept in a field so onDestroy can cancel an upload that is still running.
     */
    private CloudinaryUploadTask uploadTask;

    /**
     * All three extras are required. If any is missing, the activity shows a toast, finishes and
     * returns before injection. setFolderId runs before the first load so the presenter's retry
     * path already has the id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_detail);

        if (!getIntent().hasExtra("PARAM_ID")
                || !getIntent().hasExtra("PARAM_FOLDER_NAME")
                || !getIntent().hasExtra("PARAM_FOLDER_TAGS")) {
            showToast("Error loading!!!");
            finish();
            return;
        }

        // -1 is only a fallback, because hasExtra above has already confirmed that the key is
        // present.
        folderId = getIntent().getIntExtra("PARAM_ID", -1);
        folderName = getIntent().getStringExtra("PARAM_FOLDER_NAME");
        folderTags = getIntent().getParcelableArrayListExtra("PARAM_FOLDER_TAGS");

        // Order matters: injection and view binding must happen before initViews, which reads
        // presenter.isTutor and the bound view fields.
        setupDependencies();
        initViews();

        presenter.setFolderId(folderId);
        presenter.loadFolderDetail(folderId);
    }

    /**
     * Injects the fields, binds the views and hands the unbinder to the base class. It then
     * attaches this view so that presenter callbacks can reach it.
     */
    private void setupDependencies() {
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void initViews() {
        setupToolbar();
        setupAttachmentLists();
        setupDeleteDialog();
        setupAttachmentSheet();
        tv_folder_name.setText(folderName);
        tv_tags.setText(CommonUtils.joinNames(folderTags));
        ViewCompat.setNestedScrollingEnabled(rv_attachments_docs, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_photos, false);
        // Only tutors see the add-attachments card. The same isTutor check gates the edit/delete
        // menu and is also passed to both adapters.
        if (presenter.isTutor()) {
            cv_add_attachments.setVisibility(View.VISIBLE);
        } else {
            cv_add_attachments.setVisibility(View.GONE);
        }
    }

    /**
     * Also called again after an edit result, so the action bar title picks up the new folderName.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(folderName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Both lists use the same adapter class, the same presenter and the same removal dialog; they
     * differ only in which backing list they receive.
     */
    private void setupAttachmentLists() {
        rv_attachments_photos.setHasFixedSize(true);
        rv_attachments_photos.setLayoutManager(new LinearLayoutManager(this));
        photos = new ArrayList<>();
        photosAdapter = new AttachmentsAdapter(this, photos, presenter, true, presenter.isTutor());
        rv_attachments_photos.setAdapter(photosAdapter);
        photosAdapter.setListener((attachment) -> showRemoveAttachmentDialog(attachment));

        rv_attachments_docs.setHasFixedSize(true);
        rv_attachments_docs.setLayoutManager(new LinearLayoutManager(this));
        docs = new ArrayList<>();
        docsAdapter = new AttachmentsAdapter(this, docs, presenter, true, presenter.isTutor());
        rv_attachments_docs.setAdapter(docsAdapter);
        docsAdapter.setListener((attachment) -> showRemoveAttachmentDialog(attachment));
    }

    /**
     * A new dialog is created for each request and captures the chosen attachment. Choosing Remove
     * sends the removal, and onAttachmentRemoved later reloads the folder.
     */
    private void showRemoveAttachmentDialog(Attachment attachment) {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Remove", "Remove Attachment ?", null);
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.removeAttachment(folderId, attachment);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    /**
     * Unlike the remove dialog, this one is created once and reused for every delete request.
     */
    private void setupDeleteDialog() {
        deleteDialog = CommonMessageDialog.newInstance("Cancel", "Delete", "Delete the folder ?", null);
        deleteDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                deleteDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.deleteFolder(folderId);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Non-tutors get an empty menu; returning true still lets the framework display the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (presenter.isTutor()) {
            getMenuInflater().inflate(R.menu.menu_edit_delete, menu);
        }
        return true;
    }

    /**
     * Returns true for the ids handled here; any other id is delegated to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_edit) {

        } else if (item.getItemId() == R.id.option_delete) {
            deleteDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Reached through the view binding's debouncing click listener. It opens the sheet unless the
     * cap is already reached.
     */
    @OnClick(R.id.cv_add_attachments)
    public void onAddAttachmentsClicked() {
        if (attachmentSheet != null) {
            if (photos.size() + docs.size() >= maxAttachments) {
                showToast("Cannot send more than " + maxAttachments + " attachments !!");
            } else {
                attachmentSheet.show();
            }
        }
    }

    /**
     * Each of the sheet's three options dismisses the sheet first. The two attach options then
     * continue into the permission check.
     */
    private void setupAttachmentSheet() {
        attachmentSheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attach, null);

        TextView tv_attachDoc = (TextView) view.findViewById(R.id.tv_attach_doc);
        TextView tv_attachImage = (TextView) view.findViewById(R.id.tv_attach_image);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_attachDoc.setOnClickListener(view1 -> {
            attachmentSheet.dismiss();
            attachDocument();
        });

        tv_attachImage.setOnClickListener(view12 -> {
            attachmentSheet.dismiss();
            attachImage();
        });

        tv_cancel.setOnClickListener(view13 -> {
            attachmentSheet.dismiss();
        });

        attachmentSheet.setContentView(view);
    }

    /**
     * Images need both storage and camera permission. If either is missing, both are requested
     * under code 346, and onRequestPermissionsResult resumes the pick.
     */
    private void attachImage() {
        hideKeyboard();
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.CAMERA)) {
            pickImages();
        } else {
            requestPermissionsSafely(346,
                    presenter.toRequests(Manifest.permission.
                            CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * Documents need only storage permission, which is requested under code 345.
     */
    private void attachDocument() {
        hideKeyboard();
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickDocuments();
        } else {
            requestPermissionsSafely(345,
                    presenter.toRequests(Manifest.permission.
                            WRITE_EXTERNAL_STORAGE));
        }
    }

    /**
     * Rechecks the held permissions instead of reading grantResults, so the picker opens only when
     * everything needed is now granted; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 346) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && hasPermission(Manifest.permission.CAMERA)) {
                pickImages();
            }
        } else if (requestCode == 345) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickDocuments();
            }
        }
    }

    /**
     * The cap is checked again here because this method is also reached from the permission
     * callback. The picker allows one file and starts with no preselection.
     */
    private void pickDocuments() {
        if (photos.size() + docs.size() >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
        } else {
            ArrayList<String> arrlist = new ArrayList<String>();
            FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(arrlist).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
        }
    }

    private void pickImages() {
        if (photos.size() + docs.size() >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
        } else {
            ArrayList<String> arrlist = new ArrayList<String>();
            FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(arrlist).setActivityTheme(R.style.FilePickerTheme).pickPhoto(this);
        }
    }

    /**
     * Each picker result starts step 1 of 2 by uploading the first selected path. Only one path is
     * expected because the picker is limited to one file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Branch that reads the SELECTED_PHOTOS extra; a cancelled, missing or empty result is
            // ignored.
            case 233:
                if (resultCode == RESULT_OK
                        && data != null
                        && data.getStringArrayListExtra("SELECTED_PHOTOS") != null
                        && data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {
                    ArrayList<String> arrlist = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    showProgressDialog("Step 1 of 2", "Uploading File...");
                    uploadFile(new File(arrlist.get(0)));
                }
                break;
            // Same as the branch above, but reading the SELECTED_DOCS extra.
            case 234:
                if (resultCode == RESULT_OK
                        && data != null
                        && data.getStringArrayListExtra("SELECTED_DOCS") != null
                        && data.getStringArrayListExtra("SELECTED_DOCS").size() > 0) {
                    ArrayList<String> arrlist = data.getStringArrayListExtra("SELECTED_DOCS");
                    showProgressDialog("Step 1 of 2", "Uploading File...");
                    uploadFile(new File(arrlist.get(0)));
                }
                break;
            // Result carrying an updated folder name and tags. Both labels are refreshed, the tag
            // icon and text are hidden when the tag list is empty, and the toolbar title is reset.
            case 123:
                if (resultCode == RESULT_OK) {
                    folderName = data.getStringExtra("PARAM_FOLDER_NAME");
                    folderTags = data.getParcelableArrayListExtra("PARAM_FOLDER_TAGS");
                    tv_folder_name.setText(folderName);
                    tv_tags.setText(CommonUtils.joinNames(folderTags));
                    if (folderTags.size() < 1) {
                        tv_tags.setVisibility(View.GONE);
                        iv_tag.setVisibility(View.GONE);
                    } else {
                        tv_tags.setVisibility(View.VISIBLE);
                        iv_tag.setVisibility(View.VISIBLE);
                    }
                    setupToolbar();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Step 1 uploads the file. On success, the returned Attachment drives step 2,
     * presenter.addAttachment, whose completion hides the dialog and calls onAttachmentAdded. On
     * upload failure, the dialog is hidden here and nothing is sent to the server.
     */
    private void uploadFile(File file) {
        uploadTask = new CloudinaryUploadTask(file, "YOUR_UPLOAD_PRESET");
        uploadTask.setCallback(new AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                showProgressDialog("Step 2 of 2", "Updating folder...");
                presenter.addAttachment(folderId, attachment);
            }

            @Override
            public void onFailure(Exception e) {
                hideProgressDialog();
                showToast("Error uploading attachments !!\nTry again..");
            }
        });
        uploadTask.execute();
    }

    /**
     * The arguments are passed to CommonUtils in the opposite order: message first, then the step
     * label.
     */
    public void showProgressDialog(String progress, String msg) {
        CommonUtils.showProgressDialog(this, msg, progress);
    }

    /**
     * A successful add reloads the whole folder, so both lists reflect the server state instead of
     * a local insert.
     */
    @Override
    public void onAttachmentAdded() {
        presenter.loadFolderDetail(folderId);
    }

    @Override
    public void onAttachmentRemoved() {
        presenter.loadFolderDetail(folderId);
    }

    /**
     * Returns RESULT_OK to the caller before closing, so the caller can tell that the folder was
     * deleted.
     */
    @Override
    public void onFolderDeleted() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void hideProgressDialog() {
        CommonUtils.dismissProgressDialog();
    }

    /**
     * The upload is cancelled and the presenter detached before super.onDestroy. Presenter results
     * that arrive later then fail the isAttached check and never reach the destroyed views.
     */
    @Override
    protected void onDestroy() {
        if (uploadTask != null) uploadTask.cancel(true);
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    /**
     * Rebuilds both lists from scratch: an attachment whose format FileUtils.isDocument accepts
     * goes to docs, and every other attachment goes to photos.
     */
    @Override
    public void showFolderDetail(FolderDetailModel.FolderDetail folderDetail) {
        docs.clear();
        photos.clear();

        for (Attachment attachment : folderDetail.getAttachments()) {
            if (FileUtils.isDocument(attachment.getFormat())) {
                docs.add(attachment);
            } else {
                photos.add(attachment);
            }
        }
        photosAdapter.notifyDataSetChanged();
        docsAdapter.notifyDataSetChanged();
        updateAttachmentsLabel();
    }

    /**
     * Hides the heading when both adapters report zero items. A single item in either list makes
     * it visible.
     */
    private void updateAttachmentsLabel() {
        if (docsAdapter.getItemCount() + photosAdapter.getItemCount() < 1) {
            attachments_label.setVisibility(View.GONE);
        } else {
            attachments_label.setVisibility(View.VISIBLE);
        }
    }
}
