/*
 * A tutor composes one of four message kinds here, chosen by the "param_message_type" extra: a
 * single-batch announcement, a multi-batch announcement, a broadcast to chosen students, or an SMS
 * to an enquiry. The type is read once in onCreate and then sets the title, hints, attachment
 * limit and which controls show; sendMessage branches on it again when Send is pressed. Recipients
 * come from selection screens started for a result after the presenter loads batches or students,
 * and onActivityResult puts the returned picks into selectedRecipients, which a horizontal chip
 * list shows. Picked photos and documents are kept as two separate lists of local paths.
 * Announcements go to SendNewNoticeService and the screen closes at once, while broadcasts and
 * enquiry SMS go through the presenter and close the screen from its success callbacks.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CloudinaryUploadTask;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements CreateMessageView so the presenter can report loaded batches or students, send
 * results and progress back to this screen.
 */
public class CreateMessageActivity extends BaseActivity implements CreateMessageView {

    @Inject
    CreateMessagePresenter<CreateMessageView> presenter;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_type_msg)
    TextView tv_type_msg;
    @BindView(R.id.ll_attach)
    View ll_attach;
    @BindView(R.id.cb_send_sms)
    CheckBox cb_send_sms;
    @BindView(R.id.ll_recipients)
    LinearLayout ll_recipients;
    @BindView(R.id.iv_add_recipient)
    ImageView iv_add_recipient;
    @BindView(R.id.rv_recipients)
    RecyclerView rv_recipients;
    @BindView(R.id.rv_attachments_photos)
    RecyclerView rv_attachments_photos;
    @BindView(R.id.rv_attachments_docs)
    RecyclerView rv_attachments_docs;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    /**
     * Drives every branch below; it is set only in onCreate and is not null afterwards, because
     * onCreate finishes early when the extra is missing.
     */
    private String messageType;
    /**
     * Enquiry fields, filled only for "TYPE_ENQUIRY_SMS" and passed unchanged to
     * presenter.sendEnquirySms; the ids default to -1 when the extras are missing.
     */
    private String enquiryMobile;
    private int enquiryId;
    private int caretakerTutorId;
    /**
     * Batches with their students, kept from showBatchList so they can be passed back to the
     * student selection screen each time it opens.
     */
    private ArrayList<BatchList> batchList;
    /**
     * For "type_announcement" this is the one target batch; it is also put into
     * selectedRecipients, though the recipient row stays hidden for that type.
     */
    private BatchBaseModel batchDetails;
    private ArrayList<Attachment> photoAttachments;
    private ArrayList<Attachment> docAttachments;
    /**
     * Deduplicated students built from batchList; onAddRecipientsClicked only checks whether it is
     * empty to decide between loading and opening the selector.
     */
    private ArrayList<Selectable> studentList;
    /**
     * The list the chip adapter shows and the send methods read; results from the selectors
     * replace this reference, so code should read the field rather than keep an old copy.
     */
    private ArrayList<Selectable> selectedRecipients;
    private AttachmentsAdapter photosAdapter;
    private AttachmentsAdapter docsAdapter;
    private SelectedItemsAdapter recipientsAdapter;
    private BottomSheetDialog attachDialog;
    private CloudinaryUploadTask uploadTask;
    /**
     * The upper bound on photos plus documents together; setupViews sets 10 for announcements and
     * 1 for broadcasts, and the enquiry type keeps this default.
     */
    private int maxAttachments = 10;
    /**
     * Every batch offered in the multi-announcement picker, each with its selected flag; it comes
     * back from the picker and is sent in again, so earlier choices stay ticked.
     */
    private ArrayList<Selectable> allSelectables;
    /**
     * Set once showBatches runs, so later taps on the add button reopen the picker without
     * fetching batches again.
     */
    private boolean batchesLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);

        // Without a message type nothing below can be set up, so the screen shows an error toast
        // and closes.
        if (getIntent() != null && getIntent().getStringExtra("param_message_type") != null) {
            batchDetails = getIntent().getParcelableExtra("param_batch_details");
            messageType = getIntent().getStringExtra("param_message_type");

            allSelectables = new ArrayList<>();
            selectedRecipients = new ArrayList<>();

            if (messageType.equals("type_announcement")) {
                // The batch is marked selected and placed first so the single-batch case fits the
                // same recipient list the other types use.
                batchDetails.setSelected(true);
                selectedRecipients.add(0, batchDetails);
            } else if (messageType.equals("TYPE_ENQUIRY_SMS")) {
                enquiryId = getIntent().getIntExtra("PARAM_ENQUIRY_ID", -1);
                enquiryMobile = getIntent().getStringExtra("PARAM_ENQUIRY_MOBILE");
                caretakerTutorId = getIntent().getIntExtra("CARETAKER_TUTOR_ID", -1);
            }

            // Injection and view binding must run before setupViews, because it uses the bound
            // views and hands the presenter to the attachment adapters.
            initDependencies();
            setupViews();

        } else {
            showToast("Error !!");
            finish();
        }
    }

    private void initDependencies() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupViews() {

        setupToolbar();

        // Starts with the plain label; the watcher below adds counts once the user types.
        String messageTypeInitText = "Type Message";
        tv_type_msg.setText(messageTypeInitText);

        switch (messageType) {
            case "type_announcement":
                maxAttachments = 10;
                ll_recipients.setVisibility(View.GONE);
                et_message.setHint("Hey class! This is an announcement");
                cb_send_sms.setVisibility(View.VISIBLE);
                break;
            case "type_broadcast":
                maxAttachments = 1;
                ll_recipients.setVisibility(View.VISIBLE);
                et_message.setHint("Hey class! This is a broadcast");
                cb_send_sms.setVisibility(View.GONE);
                // Posting the click defers it until the view is attached, so the recipient
                // selection opens on its own as the screen appears.
                iv_add_recipient.post(() -> iv_add_recipient.performClick());
                break;
            case "TYPE_MULTI_ANNOUNCEMENT":
                maxAttachments = 10;
                ll_recipients.setVisibility(View.VISIBLE);
                et_message.setHint("Students! This is an announcement");
                cb_send_sms.setVisibility(View.VISIBLE);
                iv_add_recipient.post(() -> iv_add_recipient.performClick());
                break;
            case "TYPE_ENQUIRY_SMS":
                ll_recipients.setVisibility(View.GONE);
                ll_attach.setVisibility(View.GONE);
                et_message.setHint("Enter text here...");
                break;
        }

        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter rule: empty text shows "(0)"; up to 100 characters shows the length over
                // 1; beyond that the second number is (length - 101) / 160 + 2. For example 101
                // characters gives 0 / 160 + 2 = 2, 260 still gives 2, and 261 gives 160 / 160 + 2
                // = 3.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_type_msg.setText(String.format(Locale.ENGLISH, "Type Message (0)"));
                } else {
                    if (s.length() < 101) {
                        tv_type_msg.setText(String.format(Locale.ENGLISH, "Type Message (%d/1)", s.length()));
                    } else {
                        int countOfChars = s.length() - 101;
                        int countOfAnnotations = countOfChars / 160;
                        tv_type_msg.setText(String.format(Locale.ENGLISH, "Type Message (%d/%d)", s.length(), countOfAnnotations + 2));
                    }
                }
            }
        });

        setupRecipients();
        // Turning off nested scrolling on the editor and both attachment lists leaves the
        // NestedScrollView as the only scrolling container.
        ViewCompat.setNestedScrollingEnabled(et_message, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_photos, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_docs, false);
        setupAttachments();
        setupAttachDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem item = menu.findItem(R.id.option_1);
        item.setTitle("Send");
        return true;
    }

    /**
     * Home closes the screen and the single "Send" option sends; any other item is passed to the
     * base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.option_1) {
            sendMessage();
        } else return super.onOptionsItemSelected(item);
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // Both announcement types share the "Make Announcement" title.
        if (messageType.equals("type_broadcast")) {
            getSupportActionBar().setTitle("Create Broadcast");
        } else if (messageType.equals("TYPE_ENQUIRY_SMS")) {
            getSupportActionBar().setTitle("Message");
        } else {
            getSupportActionBar().setTitle("Make Announcement");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The bottom sheet is built once and reused; each choice dismisses it before starting the
     * permission check and picker for that kind of file.
     */
    private void setupAttachDialog() {
        attachDialog = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attach, null);
        TextView tv_doc = (TextView) contentView.findViewById(R.id.tv_attach_doc);
        TextView tv_image = (TextView) contentView.findViewById(R.id.tv_attach_image);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_doc.setOnClickListener(v -> {
            attachDialog.dismiss();
            pickDocs();
        });
        tv_image.setOnClickListener(v -> {
            attachDialog.dismiss();
            pickPhotos();
        });
        tv_cancel.setOnClickListener(v -> attachDialog.dismiss());
        attachDialog.setContentView(contentView);
    }

    /**
     * The enquiry type matches no branch here, but its whole recipient row is already hidden by
     * setupViews.
     */
    private void setupRecipients() {
        if (messageType.equals("type_announcement")) {
            iv_add_recipient.setVisibility(View.GONE);
        } else if (messageType.equals("type_broadcast")) {
            iv_add_recipient.setVisibility(View.VISIBLE);
        } else if (messageType.equals("TYPE_MULTI_ANNOUNCEMENT")) {
            iv_add_recipient.setVisibility(View.VISIBLE);
        }
        rv_recipients.setHasFixedSize(true);
        rv_recipients.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the selectedRecipients list object itself, so it must exist before this
        // runs, which onCreate ensures.
        recipientsAdapter = new SelectedItemsAdapter(this, selectedRecipients, true);
        recipientsAdapter.setOnItemRemovedListener(new SelectedItemsAdapter.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(Selectable item) {
                selectedRecipients.remove(item);
                recipientsAdapter.notifyDataSetChanged();
            }
        });
        rv_recipients.setAdapter(recipientsAdapter);
    }

    /**
     * Photos and documents use two separate adapters over their own lists; removing an item from
     * either drops it from the list later turned into paths to send.
     */
    private void setupAttachments() {
        rv_attachments_photos.setHasFixedSize(true);
        rv_attachments_photos.setLayoutManager(new LinearLayoutManager(this));
        photoAttachments = new ArrayList<>();
        photosAdapter = new AttachmentsAdapter(this, photoAttachments, presenter, false, true);
        rv_attachments_photos.setAdapter(photosAdapter);
        photosAdapter.setListener(attachment -> {
            photoAttachments.remove(attachment);
            photosAdapter.notifyDataSetChanged();
        });

        rv_attachments_docs.setHasFixedSize(true);
        rv_attachments_docs.setLayoutManager(new LinearLayoutManager(this));
        docAttachments = new ArrayList<>();
        docsAdapter = new AttachmentsAdapter(this, docAttachments, presenter, false, true);
        rv_attachments_docs.setAdapter(docsAdapter);
        docsAdapter.setListener(attachment -> {
            docAttachments.remove(attachment);
            docsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Taps on blank space in the scroll view give focus to the message field and open the
     * keyboard.
     */
    @OnClick(R.id.nested_scroll_view)
    public void onEmptySpaceClicked() {
        et_message.requestFocus();
        showKeyboard();
    }

    /**
     * Each type has a two-step flow: the first tap loads data through the presenter, whose
     * callback (showBatchList or showBatches) opens the selector, and later taps open the selector
     * straight away.
     */
    @OnClick(R.id.iv_add_recipient)
    public void onAddRecipientsClicked() {
        if (messageType.equals("type_broadcast")) {
            if (studentList == null || studentList.size() <= 0) {
                presenter.loadBatchList();
            } else {
                openStudentSelection();
            }
        } else if (messageType.equals("TYPE_MULTI_ANNOUNCEMENT")) {
            if (!batchesLoaded) {
                presenter.loadBatches();
            } else {
                openBatchSelection();
            }
        }
    }

    @OnClick(R.id.ll_attach)
    public void onAttachClicked() {
        attachDialog.show();
        et_message.clearFocus();
    }

    /**
     * While a finger is on the editor the scroll view is asked not to intercept, so the text field
     * can scroll its own content; ACTION_UP gives control back. Returning false lets the editor
     * handle the touch as normal.
     */
    @OnTouch(R.id.et_message)
    public boolean onEditMessageTouched(View v, MotionEvent event) {
        if (v.getId() == et_message.getId()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    /**
     * The current selection is sent in so the selector opens with those students already ticked;
     * the result arrives under request code 669.
     */
    private void openStudentSelection() {
        Intent intent = new Intent(this, SelectStudentFromBatchesActivity.class);
        intent
                .putParcelableArrayListExtra("param_batches_with_students", batchList)
                .putParcelableArrayListExtra("param_selected_students", selectedRecipients);
        startActivityForResult(intent, 669);
    }

    private void pickPhotos() {
        hideKeyboard();
        // Photos need both camera and storage access and use request code 346, while documents use
        // 345; onPermissionResult uses these codes to tell the two apart.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.CAMERA)) {
            launchPhotoPicker();
        } else {
            requestPermissionsSafely(346, presenter.toRequests(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    private void pickDocs() {
        hideKeyboard();
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchDocPicker();
        } else {
            requestPermissionsSafely(345, presenter.toRequests(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        }
    }

    /**
     * The enquiry and broadcast branches check their own input, and for multi announcements an
     * empty batch list is rejected before the message text is checked.
     */
    private void sendMessage() {
        if (messageType.equals("type_announcement")) {
            sendAnnouncement(null);
        } else if (messageType.equals("type_broadcast")) {
            sendBroadcast();
        } else if (messageType.equals("TYPE_MULTI_ANNOUNCEMENT")) {
            if (selectedRecipients == null || selectedRecipients.size() <= 0) {
                showError("Select atleast single batch !!");
                return;
            }
            sendAnnouncement(selectedRecipients);
        } else if (messageType.equals("TYPE_ENQUIRY_SMS")) {
            sendSms();
        }
    }

    private void sendSms() {
        String enquiryMsg = String.valueOf(et_message.getText());
        if (TextUtils.isEmpty(enquiryMsg)) {
            showError("Empty Message !!");
        } else {
            presenter.sendEnquirySms(enquiryMsg, enquiryMobile, enquiryId, caretakerTutorId);
        }
    }

    /**
     * A null argument means the single batch in batchDetails; a list means a multi-batch send,
     * which needs at least two batches. An empty text is allowed only with attachments, and is
     * then replaced by a generic string resource.
     */
    private void sendAnnouncement(ArrayList<Selectable> batches) {
        String announcementMsg = String.valueOf(et_message.getText());
        if (TextUtils.isEmpty(announcementMsg)) {
            if (docAttachments.size() > 0 || photoAttachments.size() > 0) {
                announcementMsg = getString(R.string.txt_generic_announcement);
            } else {
                showError("Empty message !!");
                return;
            }
        }
        // The data is nested in a bundle under "param_bundle"; files are sent as local paths and
        // the service does the upload, so this screen can close right after starting it.
        Intent intent = new Intent(CreateMessageActivity.this, SendNewNoticeService.class);
        Bundle bundle = new Bundle();
        bundle.putString("param_message", announcementMsg);
        bundle.putBoolean("PARAM_SEND_SMS", cb_send_sms.isChecked());
        if (docAttachments != null && docAttachments.size() > 0) {
            bundle.putStringArrayList("param_docs", getLocalPaths(docAttachments));
        }
        if (photoAttachments != null && photoAttachments.size() > 0) {
            bundle.putStringArrayList("param_photos", getLocalPaths(photoAttachments));
        }

        // This size check comes after the message check, so an empty message with no attachments
        // is reported first even when too few batches are chosen.
        if (batches != null) {
            if (batches.size() < 2) {
                showError("Select atlest 2 batches for multiple announcement !!");
                return;
            }
            bundle.putParcelableArrayList("param_batches", batches);
        } else {
            bundle.putParcelable("param_batch_details", batchDetails);
        }
        intent.putExtra("param_bundle", bundle);
        startService(intent);

        showToast("Sending announcement(s) !!\n Check notification for details !!");
        finish();
    }

    /**
     * Keeps the order of the list; the same helper feeds the service extras, the picker's
     * preselection and the duplicate checks in onActivityResult.
     */
    private ArrayList<String> getLocalPaths(ArrayList<Attachment> attachmentList) {
        ArrayList<String> paths = new ArrayList<>();
        for (Attachment attachment : attachmentList) {
            paths.add(attachment.getLocalPath());
        }
        return paths;
    }

    /**
     * Only the local path is set on each Attachment; no URL exists until a file is uploaded.
     */
    private ArrayList<Attachment> toAttachments(ArrayList<String> localPaths) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        for (String localPath : localPaths) {
            Attachment attachment = new Attachment();
            attachment.setLocalPath(localPath);
            attachments.add(attachment);
        }
        return attachments;
    }

    /**
     * Recipients are checked first; an empty text is allowed when at least one photo or document
     * is attached.
     */
    private void sendBroadcast() {
        if (selectedRecipients.size() > 0) {
            String broadcastMsg = String.valueOf(et_message.getText());
            if (TextUtils.isEmpty(broadcastMsg) && docAttachments.size() < 1 && photoAttachments.size() < 1) {
                showError("Message cannot be empty !!");
            } else {
                hideKeyboard();
                uploadAndSendBroadcast();
            }
        } else {
            showError("Select recipients first !!");
        }
    }

    /**
     * Only the first document and the first photo are read, which matches the broadcast limit of
     * one attachment.
     */
    private void uploadAndSendBroadcast() {
        File fileToUpload = null;
        if (docAttachments.size() > 0) {
            fileToUpload = new File(docAttachments.get(0).getLocalPath());
        }

        // A photo, if any, takes the place of the document
        if (photoAttachments.size() > 0) {
            fileToUpload = new File(photoAttachments.get(0).getLocalPath());
        }

        // With a file the send takes two steps, upload and then send, and the dialog title counts
        // them; without a file it goes straight to the presenter as a text message.
        if (fileToUpload != null) {
            showDialog("Step 1 of 2", "Uploading File...");
            uploadFile(fileToUpload);
        } else {
            showDialog("Broadcast Message", "Sending Broadcast message...");
            presenter.sendBroadcast(selectedRecipients, buildMessage(null));
        }
    }

    /**
     * Upload runs as an async task; on success its URL is put into the message and the presenter
     * sends it, and on failure the progress dialog closes and nothing is sent.
     */
    private void uploadFile(File fileToUpload) {
        uploadTask = new CloudinaryUploadTask(fileToUpload, "YOUR_UPLOAD_PRESET");
        uploadTask.setCallback(new AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachments) {
                showDialog("Step 2 of 2", "Sending Broadcast message...");
                presenter.sendBroadcast(selectedRecipients, buildMessage(attachments.getUrl()));
            }

            @Override
            public void onFailure(Exception e) {
                hideSendingIndicator();
                showToast("Error uploading attachments !!\nTry again..");
            }
        });
        uploadTask.execute();
    }

    /**
     * The message kind follows from the URL: null gives TEXT, any URL gives MULTIMEDIA. The text
     * is read from the editor at call time, after any upload has finished.
     */
    private Message buildMessage(String url) {
        Message message = new Message();
        message.setMessage(String.valueOf(et_message.getText()));
        message.setMessageType((url == null) ? Message.MESSAGE_TYPE.TEXT.getName() : Message.MESSAGE_TYPE.MULTIMEDIA.getName());
        message.setAttachmentUrl(url);
        return message;
    }

    public void showDialog(String title, String msg) {
        CommonUtils.showProgressDialog(this, msg, title);
    }

    @Override
    public void hideSendingIndicator() {
        CommonUtils.dismissProgressDialog();
    }

    /**
     * If photos plus documents already reach the limit, only a toast is shown. Otherwise all
     * current paths of both kinds are passed as preselected, because the result replaces the list
     * rather than adding to it.
     */
    private void launchDocPicker() {
        if ((photoAttachments.size() + docAttachments.size()) >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
        } else {
            ArrayList<String> alreadySelectedPaths = new ArrayList<>();
            alreadySelectedPaths.addAll(getLocalPaths(photoAttachments));
            alreadySelectedPaths.addAll(getLocalPaths(docAttachments));
            FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments)
                    .setSelectedFiles(alreadySelectedPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(CreateMessageActivity.this);
        }
    }

    /**
     * Same guard and preselection as launchDocPicker, but opens the photo picker; its result
     * returns under code 233.
     */
    private void launchPhotoPicker() {
        if ((photoAttachments.size() + docAttachments.size()) >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
        } else {
            ArrayList<String> alreadySelectedPaths = new ArrayList<>();
            alreadySelectedPaths.addAll(getLocalPaths(photoAttachments));
            alreadySelectedPaths.addAll(getLocalPaths(docAttachments));
            FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments)
                    .setSelectedFiles(alreadySelectedPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(CreateMessageActivity.this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Photo picker result; paths already attached as documents are dropped
            case 233:
                // The returned list carries every selected path, including documents that were
                // preselected. Any path already among the documents is removed, so a file is never
                // both: documents [/a.pdf] and result [/a.pdf, /b.jpg] leave photos as [/b.jpg].
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringArrayListExtra("SELECTED_PHOTOS") != null && data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {
                    ArrayList<String> selectedPaths = new ArrayList<>();
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    ArrayList<String> allPreviousDocPaths = getLocalPaths(docAttachments);
                    for (String previousDocPath : allPreviousDocPaths) {
                        for (String resultPath : resultPaths) {
                            if (resultPath.equals(previousDocPath)) {
                                selectedPaths.add(resultPath);
                            }

                        }
                    }
                    // The photo list is then replaced as a whole, so photos deselected in the
                    // picker are dropped here.
                    resultPaths.removeAll(selectedPaths);
                    photoAttachments.clear();
                    photoAttachments.addAll(toAttachments(resultPaths));
                    photosAdapter.notifyDataSetChanged();
                }
                break;
            // Document picker result; paths already attached as photos are dropped
            case 234:
                // Mirror of the photo case: a returned path already among the photos is removed,
                // then the document list is replaced whole.
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringArrayListExtra("SELECTED_DOCS") != null && data.getStringArrayListExtra("SELECTED_DOCS").size() > 0) {
                    ArrayList<String> selectedPaths = new ArrayList<>();
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                    ArrayList<String> allPreviousPhotoPaths = getLocalPaths(photoAttachments);
                    for (String previousPhotoPath : allPreviousPhotoPaths) {
                        for (String resultPath : resultPaths) {
                            if (resultPath.equals(previousPhotoPath)) {
                                selectedPaths.add(resultPath);
                            }
                        }
                    }
                    resultPaths.removeAll(selectedPaths);
                    docAttachments.clear();
                    docAttachments.addAll(toAttachments(resultPaths));
                    docsAdapter.notifyDataSetChanged();
                }
                break;
            case 669:
                // An empty pick shows a toast and reopens the student selector at once, so a
                // broadcast keeps at least one student once the selector has returned a result.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedRecipients = data.getParcelableArrayListExtra("param_selected_students");
                    if (selectedRecipients.size() > 0) {
                        recipientsAdapter.replaceItems(selectedRecipients);
                    } else {
                        showToast("Select atleast one student !!");
                        openStudentSelection();
                    }
                }
                break;

            case 1234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The full list with its flags is kept for the next time the picker opens, and
                    // only the ticked batches become recipients; an empty pick still clears the
                    // chips before the toast.
                    allSelectables = data.getParcelableArrayListExtra("PARAM_ITEMS");
                    selectedRecipients = filterSelected(allSelectables);

                    if (selectedRecipients.size() > 0) {
                        recipientsAdapter.replaceItems(selectedRecipients);
                    } else {
                        recipientsAdapter.replaceItems(selectedRecipients);
                        showToast("Select at least one batch !!");
                    }
                }
                break;
        }
    }

    /**
     * Keeps list order; an empty input gives an empty list.
     */
    private ArrayList<Selectable> filterSelected(ArrayList<Selectable> allSelectables) {
        ArrayList<Selectable> selectedItems = new ArrayList<>();
        for (Selectable selectable : allSelectables) {
            if (selectable.isSelected()) {
                selectedItems.add(selectable);
            }
        }
        return selectedItems;
    }

    private void openBatchSelection() {
        Intent intent = new Intent(this, SelectMultiItemActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", allSelectables);
        startActivityForResult(intent, 1234);
    }

    /**
     * Copies the batches into a list typed as Selectable so they can be passed to the generic
     * multi-item picker.
     */
    private ArrayList<Selectable> toSelectables(ArrayList<BatchBaseModel> batchesList) {
        ArrayList<Selectable> selectables = new ArrayList<>(batchesList);
        return selectables;
    }

    @Override
    public void onBroadcastSuccess() {
        showToast("Broadcast sent successfully !!");
        finish();
    }

    /**
     * Marks batches as loaded before opening the picker, so the next tap on the add button skips
     * the network load.
     */
    @Override
    public void showBatches(GetBatchesModel resp) {
        batchesLoaded = true;
        allSelectables = toSelectables(resp.getBatchesModel().getBatchesList());
        openBatchSelection();
    }

    /**
     * RESULT_OK tells the screen that started this one that the SMS went out.
     */
    @Override
    public void onEnquirySuccess() {
        showToast("SMS sent successfully");
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * The analytics instance is null-checked before pushing the event; the second log call runs
     * either way.
     */
    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Broadcast Message Sent");
        }
        AppConstants.logEvent("Broadcast Message Sent");
    }

    /**
     * Keeps the raw batches for the selector and builds the deduplicated student list, then opens
     * selection as the second step of onAddRecipientsClicked.
     */
    @Override
    public void showBatchList(ArrayList<BatchList> batchList) {
        this.batchList = batchList;
        studentList = toArrayList(collectStudents(batchList));
        openStudentSelection();
    }

    /**
     * Keyed by student id, so a student who is in several batches is stored once, and a later
     * batch's copy replaces the earlier one.
     */
    private SparseArray<Selectable> collectStudents(ArrayList<BatchList> batches) {
        SparseArray<Selectable> list = new SparseArray<>();
        for (BatchList batch : batches) {
            for (StudentBaseModel student : batch.getStudents()) {
                list.put(student.getStudentId(), student);
            }
        }
        return list;
    }

    /**
     * Values come out in SparseArray index order, which is ascending student id, not the order of
     * the batches.
     */
    private ArrayList<Selectable> toArrayList(SparseArray<Selectable> sparseArray) {
        ArrayList<Selectable> list = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            list.add(sparseArray.valueAt(i));
        }
        return list;
    }

    /**
     * Only denials are handled here, with one message per request code: 346 for the photo request
     * and 345 for the document request.
     */
    @Override
    public void onPermissionResult(int reqCode, boolean result) {
        if (!result && reqCode == 346) {
            showToast("Camera and Storage permission required for attaching media files !!");
        } else if (!result && reqCode == 345) {
            showToast("Storage permission required for attaching media files !!");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the upload keeps its callback from driving dialogs and the presenter after
        // this screen is gone; the view is detached before the base class tears down.
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
