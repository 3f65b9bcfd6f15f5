/*
 * Runs a screen that creates a resource folder or edits one, and the integer PARAM_TYPE extra read
 * in onCreate picks which. The user types a name and picks tags through SelectTagsActivity. For
 * type 1 the user can also attach photo and document files. On the menu action, type 1 passes the
 * name, tags and file paths to AttachmentUploadService and closes at once; the other types call
 * the presenter, whose success callbacks set the result and finish. The presenter holds the tag
 * state, while the attachment lists live here and are shared with their adapters.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewFolderActivity extends BaseActivity implements NewFolderView {

    /**
     * 1 -> NEW - STUDY MATERIAL
     * 2 -> NEW SUBFOLDER IN VIDEO
     * 3 -> NEW SUBFOLDER IN BATCH RESOURCES
     * <p>
     * 4 -> EDIT STUDY MATERIAL FOLDER
     * 5 -> EDIT VIDEO SUBFOLDER
     * 6 -> EDIT BATCH VIDEO SUBFOLDER
     */

    @Inject
    NewFolderPresenter<NewFolderView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_folder_name)
    EditText et_folder_name;

    @BindView(R.id.ll_select_category)
    View ll_select_category;

    @BindView(R.id.tv_categories)
    TextView tv_categories;

    @BindView(R.id.cv_add_attachments)
    CardView cv_add_attachments;

    @BindView(R.id.rv_photos)
    RecyclerView rv_attachments_photos;

    @BindView(R.id.rv_docs)
    RecyclerView rv_attachments_docs;

    @BindView(R.id.attachments_label)
    View attachments_label;

    @BindView(R.id.bottom_view)
    View bottom_view;

    private AttachmentsAdapter photosAdapter;
    private AttachmentsAdapter docsAdapter;
    /**
     * These lists are given to the adapters in setupAttachmentLists and changed in place with
     * remove, clear and addAll, each change followed by a notify call on the matching adapter.
     */
    private ArrayList<Attachment> photoAttachments;
    private ArrayList<Attachment> docAttachments;
    /**
     * Built in setupBottomSheet; onAddAttachmentsClicked does nothing while it is still null.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Stays -1 until read from the intent. Any value outside 1–6 gives the "Edit Folder" title and
     * the "Add" menu label, hides bottom_view, and makes the menu action do nothing after the name
     * check.
     */
    private int type = -1;
    private String folderName;
    /**
     * Set only when PARAM_NAME, PARAM_TAGS and PARAM_ID are all present; the edit types send these
     * tags when the presenter holds none.
     */
    private ArrayList<NameId> selectedTags;
    /**
     * -1 when the extra is absent, and createFolderJson then leaves parentFolderId out of the
     * body.
     */
    private int parentFolderId;
    private String batchResource;
    /**
     * Keeps the int default 0 unless all three edit extras are present.
     */
    private int folderId;

    /**
     * Cap on photos plus documents combined. It is checked before the sheet opens and before
     * either picker opens, and it is also passed to the picker as its max count.
     */
    private int maxAttachments = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_folder);

        // Without PARAM_TYPE the activity finishes before injection and binding, so presenter and
        // views stay null; onDestroy's null check covers this path.
        if (!getIntent().hasExtra("PARAM_TYPE")) {
            showMessage("Error loading!!");
            finish();
        } else {
            type = getIntent().getIntExtra("PARAM_TYPE", -1);

            // All three extras must be present together; if any is missing, name and tags stay
            // null and the id stays 0.
            if (getIntent().hasExtra("PARAM_NAME") && getIntent().hasExtra("PARAM_TAGS")
                    && getIntent().hasExtra("PARAM_ID")) {
                folderName = getIntent().getStringExtra("PARAM_NAME");
                selectedTags = getIntent().getParcelableArrayListExtra("PARAM_TAGS");
                folderId = getIntent().getIntExtra("PARAM_ID", -1);
            }

            parentFolderId = getIntent().getIntExtra("PARAM_PARENT_FOLDER", -1);
            batchResource = getIntent().getStringExtra("PARAM_BATCH_RESOURCE");

            // Must run before initViews, which uses the presenter and the bound views; binding
            // also needs setContentView to have run first.
            initInjection();
            initViews();
        }

    }

    private void initInjection() {
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void initViews() {

        setupToolbar();
        setupBottomSheet();
        setupAttachmentLists();

        ViewCompat.setNestedScrollingEnabled(rv_attachments_docs, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_photos, false);

        // Starts the presenter with an empty tag list, so the first tap on categories loads tags
        // instead of opening the selector.
        presenter.setTags(new ArrayList<>());

        if (folderName != null) {
            et_folder_name.setText(folderName);
        }

        // Marks each passed-in tag as selected, so both the joined label and any later isSelected
        // filtering include them.
        if (selectedTags != null) {
            for (NameId item : selectedTags) {
                item.setSelected(true);
            }
            tv_categories.setText(CommonUtils.joinNames(selectedTags));
        }

        // Only type 1 shows bottom_view and computes the attachments label from the adapters'
        // counts at this point.
        switch (type) {

            case 1:
                bottom_view.setVisibility(View.VISIBLE);
                updateAttachmentsLabel();
                break;

            case 4:
                bottom_view.setVisibility(View.GONE);
                et_folder_name.setText(folderName);
                tv_categories.setText(CommonUtils.joinNames(selectedTags));
                break;
            default:
                bottom_view.setVisibility(View.GONE);
                break;

        }

    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // Types 1–3 create a folder; every other value, including unknown ones, gets the edit
        // title.
        if (type == 1 || type == 2 || type == 3) {
            getSupportActionBar().setTitle("New Folder");
        } else {
            getSupportActionBar().setTitle("Edit Folder");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupAttachmentLists() {

        rv_attachments_photos.setHasFixedSize(true);
        rv_attachments_photos.setLayoutManager(new LinearLayoutManager(this));
        photoAttachments = new ArrayList<>();
        photosAdapter = new AttachmentsAdapter(this, photoAttachments, presenter, true, true);
        rv_attachments_photos.setAdapter(photosAdapter);
        // Removing an item from the backing list and then notifying is how a removal shows on
        // screen; the documents list below uses the same pattern.
        photosAdapter.setListener(attachment -> {
            photoAttachments.remove(attachment);
            photosAdapter.notifyDataSetChanged();
        });

        rv_attachments_docs.setHasFixedSize(true);
        rv_attachments_docs.setLayoutManager(new LinearLayoutManager(this));
        docAttachments = new ArrayList<>();
        docsAdapter = new AttachmentsAdapter(this, docAttachments, presenter, true, true);
        rv_attachments_docs.setAdapter(docsAdapter);
        docsAdapter.setListener(attachment -> {
            docAttachments.remove(attachment);
            docsAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);

        MenuItem menuItem = menu.findItem(R.id.option_1);

        if (type == 4 || type == 5 || type == 6) {
            menuItem.setTitle("Save");
        } else {
            menuItem.setTitle("Add");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            // An empty name blocks every type before the switch, so the presenter and the upload
            // are never called without a name.
            if (TextUtils.isEmpty(et_folder_name.getText().toString())) {
                showInfo("Enter folder name..");
            } else {
                switch (type) {

                    case 1:
                        uploadFolder(et_folder_name.getText().toString(), presenter.getSelectedTags());
                        break;

                    case 2:
                        presenter.createVideoSubfolder(et_folder_name.getText().toString(), presenter.getSelectedTags(), parentFolderId);
                        break;

                    case 3:
                        presenter.createBatchSubfolder(et_folder_name.getText().toString(), presenter.getSelectedTags(), parentFolderId, batchResource);
                        break;

                    case 4:
                        // If the presenter holds any tags (after a load or a selector result),
                        // those are sent; otherwise the intent's tags go unchanged. Example: an
                        // edit opened with tags [A, B] where categories were never touched has an
                        // empty presenter list, so [A, B] is sent.
                        if (presenter.getSelectedTags().size() > 0) {
                            presenter.updateFolder(folderId, et_folder_name.getText().toString(), presenter.getSelectedTags());
                        } else {
                            presenter.updateFolder(folderId, et_folder_name.getText().toString(), selectedTags);
                        }
                        break;

                    case 5:
                        if (presenter.getSelectedTags().size() > 0) {
                            presenter.updateVideoSubfolder(folderId, et_folder_name.getText().toString(), presenter.getSelectedTags());
                        } else {
                            presenter.updateVideoSubfolder(folderId, et_folder_name.getText().toString(), selectedTags);
                        }
                        break;

                    case 6:
                        if (presenter.getSelectedTags().size() > 0) {
                            presenter.updateBatchSubfolder(folderId, et_folder_name.getText().toString(), presenter.getSelectedTags(), batchResource);
                        } else {
                            presenter.updateBatchSubfolder(folderId, et_folder_name.getText().toString(), selectedTags, batchResource);
                        }
                        break;

                }
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @OnClick
    public void onAddAttachmentsClicked() {
        if (bottomSheetDialog != null) {
            // Counts both lists together: with 10 photos and 5 documents the total is 15, so the
            // message shows and the sheet stays closed.
            if(photoAttachments.size()+docAttachments.size()>=maxAttachments){
                showMessage("Cannot send more than "+maxAttachments+" attachments !!");
            }else {
                bottomSheetDialog.show();
            }
        }
    }

    @OnClick
    public void onSelectCategoryClicked() {

        // Tags already held open the selector directly; otherwise loadTags runs, and its result
        // comes back through showTags, which opens the selector.
        if(presenter.getSelectedTags().size()>0){
            openTagSelector();
        } else {
            presenter.loadTags();
        }
    }

    private void openTagSelector() {

        // Request code 1234 is handled in onActivityResult; the whole tag list goes out, with each
        // tag's selected flag.
        startActivityForResult(new Intent(this, SelectTagsActivity.class)
                .putExtra("PARAM_SHOW_ADD_OPTION", true)
                .putParcelableArrayListExtra("param_selectable_list", presenter.getSelectedTags()), 1234);
    }

    /**
     * Path lists are added only when non-empty. The activity starts the service and finishes
     * without waiting or setting a result, so this screen never sees the upload outcome.
     */
    private void uploadFolder(String folderName, ArrayList<NameId> selectedTagList) {

        Intent intent = new Intent(this, AttachmentUploadService.class);
        Bundle params = new Bundle();
        params.putString("PARAM_NOTIF_TITLE", "Adding folder - "+folderName);
        if(docAttachments!=null && docAttachments.size()>0){
            params.putStringArrayList("PARAM_DOCS",getLocalPaths(docAttachments));
        }
        if(photoAttachments!=null && photoAttachments.size()>0){
            params.putStringArrayList("PARAM_PHOTOS",getLocalPaths(photoAttachments));
        }
        params.putString("PARAM_API_TAG", "API_CREATE_FREE_RES_FOLDER");
        params.putString("PARAM_JSON_OBJECT", createFolderJson(folderName, selectedTagList));
        intent.putExtra("PARAM_BUNDLE", params);
        startService(intent);
        showMessage("Adding folder !!\n Check notification for details !!");
        finish();
    }

    /**
     * Only tags flagged as selected go into tagsIdColl, and attachments is always an empty array
     * because the files travel separately as path lists. Example: name "Maths", no parent (-1),
     * tags {3 selected, 5 not} give {"name":"Maths","tagsIdColl":[3],"attachments":[]}.
     */
    private String createFolderJson(String folderName, ArrayList<NameId> selectedTagList) {

        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("name", folderName);
        if (parentFolderId != -1)
            jsonObj.addProperty("parentFolderId", parentFolderId);

        JsonArray array = new JsonArray();
        for (NameId item : selectedTagList) {
            if (item.isSelected())
                array.add(item.getId());

        }
        jsonObj.add("tagsIdColl", array);
        jsonObj.add("attachments", new JsonArray());

        Gson gson = new Gson();
        String jsonString = gson.toJson(jsonObj, JsonObject.class);
        return jsonString;
    }

    private void setupBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attach, null);
        TextView tv_attach_doc = (TextView) sheetView.findViewById(R.id.tv_attach_doc);
        TextView tv_attach_image = (TextView) sheetView.findViewById(R.id.tv_attach_image);
        TextView tv_cancel = (TextView) sheetView.findViewById(R.id.tv_cancel);
        // The sheet is dismissed before the permission check, so a permission prompt or picker
        // does not open over it.
        tv_attach_doc.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            checkStoragePermissionAndPickDocs();
        });
        tv_attach_image.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            checkCameraPermissionAndPick();
        });
        tv_cancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(sheetView);
    }

    private void checkCameraPermissionAndPick() {
        hideKeyboard();
        // The photo path needs both storage and camera permission; 346 marks this request for
        // onPermissionResult.
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission("android.permission.CAMERA"))
            openPhotoPicker();
        else
            requestPermissionsSafely(346, presenter.toRequests("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    private void checkStoragePermissionAndPickDocs() {
        hideKeyboard();
        if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE"))
            openDocPicker();
        else
            requestPermissionsSafely(345, presenter.toRequests("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        // A denied request, or any other code, does nothing; the user has to tap the option again.
        if (granted && requestCode == 346)
            openPhotoPicker();
        else if (granted && requestCode == 345)
            openDocPicker();
    }

    private void openDocPicker() {
        if(photoAttachments.size()+docAttachments.size()>=maxAttachments){
            showMessage("Cannot send more than "+maxAttachments+" attachments !!");
        }else {
            // Paths from both lists are preselected, so the picker's result can include files
            // already attached as photos; onActivityResult removes those.
            ArrayList<String> docPaths = new ArrayList<>();
            docPaths.addAll(getLocalPaths(photoAttachments));
            docPaths.addAll(getLocalPaths(docAttachments));
            FilePickerBuilder.getInstance().setMaxCount(maxAttachments).setSelectedFiles(docPaths).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
        }
    }

    /**
     * Same as openDocPicker but calls pickPhoto, so the result arrives as SELECTED_PHOTOS.
     */
    private void openPhotoPicker() {
        if(photoAttachments.size()+docAttachments.size()>=maxAttachments){
            showMessage("Cannot send more than "+maxAttachments+" attachments !!");
        }else{
            ArrayList<String> docPaths = new ArrayList<>();
            docPaths.addAll(getLocalPaths(photoAttachments));
            docPaths.addAll(getLocalPaths(docAttachments));
            FilePickerBuilder.getInstance().setMaxCount(maxAttachments).setSelectedFiles(docPaths).setActivityTheme(R.style.FilePickerTheme).pickPhoto(this);
        }
    }

    /**
     * Keeps list order, one path per attachment.
     */
    private ArrayList<String> getLocalPaths(ArrayList<Attachment> attachments) {
        ArrayList<String> paths = new ArrayList<>();
        for (Attachment item : attachments) {
            paths.add(item.getLocalPath());
        }
        return paths;
    }

    /**
     * Each new Attachment carries only its local path.
     */
    private ArrayList<Attachment> toAttachments(ArrayList<String> paths) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        for (String path : paths) {
            Attachment attachment = new Attachment();
            attachment.setLocalPath(path);
            attachments.add(attachment);
        }
        return attachments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 233:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getStringArrayListExtra("SELECTED_PHOTOS") != null
                            && data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {
                        // drop paths that are already attached as documents
                        ArrayList<String> duplicates = new ArrayList<>();
                        // The returned photo list replaces photoAttachments wholesale, so
                        // deselected photos drop out. Example: documents hold /a.pdf and the
                        // result is [/a.pdf, /b.jpg], so photos become [/b.jpg]. An empty result
                        // leaves the list as it was.
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        ArrayList<String> existingDocs = getLocalPaths(docAttachments);
                        for (String existingPath : existingDocs) {
                            for (String selectedPath : selectedPhotos) {
                                if (selectedPath.equals(existingPath))
                                    duplicates.add(selectedPath);
                            }
                        }
                        selectedPhotos.removeAll(duplicates);
                        photoAttachments.clear();
                        photoAttachments.addAll(toAttachments(selectedPhotos));
                        photosAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case 234:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getStringArrayListExtra("SELECTED_DOCS") != null
                            && data.getStringArrayListExtra("SELECTED_DOCS").size() > 0) {
                        // drop paths that are already attached as photos
                        ArrayList<String> duplicates = new ArrayList<>();
                        // Mirrors the photo branch: documents that match existing photo paths are
                        // dropped, then docAttachments is replaced.
                        ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                        ArrayList<String> existingPhotos = getLocalPaths(photoAttachments);
                        for (String existingPath : existingPhotos) {
                            for (String selectedPath : selectedDocs) {
                                if (selectedPath.equals(existingPath))
                                    duplicates.add(selectedPath);
                            }
                        }
                        selectedDocs.removeAll(duplicates);
                        docAttachments.clear();
                        docAttachments.addAll(toAttachments(selectedDocs));
                        docsAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case 1234:

                if(resultCode == RESULT_OK){
                    // The selector's list, with its selected flags, becomes the presenter's tags,
                    // and the label is taken from the presenter.
                    presenter.setTags(data.getParcelableArrayListExtra("PARAM_ITEMS"));
                    tv_categories.setText(presenter.getCategoriesText());
                }

                break;

            default:
        }

    }

    @Override
    protected void onDestroy() {
        // Null on the early-finish path in onCreate, where injection never ran.
        if (presenter != null) presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void showTags(ArrayList<NameId> tags) {

        // For create types the loaded tags replace the presenter's list as they arrive. For edit
        // types, tags whose id matches an intent tag are first marked selected, so the selector
        // opens with the current tags checked.
        if (type == 1 || type == 2 || type == 3) {
            presenter.setTags(tags);
            openTagSelector();
        } else {

            for (NameId item : tags) {
                for (NameId selItem : selectedTags) {
                    if (selItem.getId() == item.getId()){
                        item.setSelected(true);
                        break;
                    }
                }
            }
            presenter.setTags(tags);
            openTagSelector();
        }


    }

    @Override
    public void onEditFolderSuccess(String folderName, ArrayList<NameId> tags) {
        // Only selected tags go back. Example: tags {A selected, B not} return PARAM_FOLDER_TAGS
        // [A] along with the new name.
        ArrayList<NameId> selectedTags = new ArrayList<>();
        for (NameId item : tags) {
            if (item.isSelected())
                selectedTags.add(item);
        }
        setResult(RESULT_OK, new Intent().putExtra("PARAM_FOLDER_NAME", folderName)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", selectedTags));
        finish();
    }

    @Override
    public void onAddFolderSuccess(String folderName, ArrayList<NameId> tags, int parentFolderId) {

        // The logged event name depends only on whether a parent folder id was given.
        if(parentFolderId ==-1){
            AppConstants.logEvent("Study material Video folder added");
            AppConstants.trackEvent(this,"Study material Video folder added");
        } else {
            AppConstants.logEvent("Video subfolder added");
            AppConstants.trackEvent(this,"Video subfolder added");
        }

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddBatchFolderSuccess(String batchResourceName, ArrayList<NameId> selectedTagList) {
        AppConstants.logEvent("Batch videos subfolder added");
        AppConstants.trackEvent(this,"Batch videos subfolder added");

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditBatchFolderSuccess(String folderName, ArrayList<NameId> tags) {
        ArrayList<NameId> selectedTags = new ArrayList<>();
        for (NameId item : tags) {
            if (item.isSelected())
                selectedTags.add(item);
        }
        setResult(RESULT_OK, new Intent().putExtra("PARAM_FOLDER_NAME", folderName)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", selectedTags));
        finish();
    }

    @Override
    public void onEditFreeFolderSuccess(String folderName, ArrayList<NameId> tags) {
        ArrayList<NameId> selectedTags = new ArrayList<>();
        for (NameId item : tags) {
            if (item.isSelected())
                selectedTags.add(item);
        }
        setResult(RESULT_OK, new Intent().putExtra("PARAM_FOLDER_NAME", folderName)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", selectedTags));
        finish();
    }

    private void updateAttachmentsLabel() {
        // The label shows when the two adapters hold at least one item between them.
        if (docsAdapter.getItemCount() + photosAdapter.getItemCount() < 1) {
            attachments_label.setVisibility(View.GONE);
        } else {
            attachments_label.setVisibility(View.VISIBLE);
        }
    }
}
