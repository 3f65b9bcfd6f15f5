/*
 * Builds a homework entry for a batch, or edits one passed in the arguments, and hands the
 * finished entry to the host activity through HomeworkSaveListener. setUp reads the arguments,
 * wires up the recipient chips, the photo and document lists and the attach sheet, and fills the
 * form when editing. The presenter supplies the full student list to showStudents. Results from
 * the student picker, the file pickers and permission requests come back through onActivityResult
 * and onPermissionResult, matched by request code. calendar holds the submission time shown in the
 * label, and the attachmentsLoaded flag decides whether picked files are appended to the lists or
 * replace them.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.data.model.homework.HomeworkStudentModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.FileUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

public class HomeworkCreateUpdateFragment extends BaseFragment implements HomeworkCreateUpdateView {

    public static final String TAG = HomeworkCreateUpdateFragment.class.getSimpleName();

    /**
     * Filled by getActivityComponent().inject in injectAndBind. It gets this fragment through
     * attachView there and is detached in onDestroy.
     */
    @Inject
    HomeworkCreateUpdatePresenter<HomeworkCreateUpdateView> presenter;

    @BindView(R.id.cb_send_sms_homework)
    CheckBox cb_send_sms_homework;
    @BindView(R.id.rv_recipients)
    RecyclerView rv_recipients;
    @BindView(R.id.rv_attachments_photos)
    RecyclerView rv_attachments_photos;
    @BindView(R.id.rv_attachments_docs)
    RecyclerView rv_attachments_docs;
    @BindView(R.id.et_topic)
    EditText et_topic;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.tv_submission_date_time)
    TextView tv_submission_date_time;

    /**
     * The host context, cast in onAttach. submitHomework hands the finished entry to it, and
     * onDestroy clears it.
     */
    private HomeworkSaveListener listener;
    /**
     * The entry being edited, or null when creating. It decides whether populateFields fills the
     * form and whether submitHomework copies an id.
     */
    private HomeworkDetail homeworkDetail;
    private BottomSheetDialog attachSheet;
    private AttachmentsAdapter photosAdapter;
    private AttachmentsAdapter docsAdapter;
    private SelectedItemsAdapter recipientsAdapter;

    /**
     * Backing lists of the two attachment adapters. They hold entries loaded from homeworkDetail
     * and files picked on the device, and getNewAttachments and getLocalPaths tell these apart by
     * whether a local path is set.
     */
    private ArrayList<Attachment> photoAttachments;
    private ArrayList<Attachment> docAttachments;

    /**
     * recipients is the full student list with each student's selected flag, and it is what the
     * picker receives. selectedRecipients holds only the chosen ones, which are shown as chips and
     * submitted.
     */
    private ArrayList<Selectable> recipients;
    private ArrayList<Selectable> selectedRecipients;

    /**
     * Set when the add-recipient button had to fetch the student list first, so that showStudents
     * opens the picker once the list arrives.
     */
    private boolean pendingRecipientsPick;
    /**
     * True only when the edited entry came with at least one attachment. In that case picker
     * results are appended to the lists instead of replacing them.
     */
    private boolean attachmentsLoaded;
    /**
     * calendar holds the submission time shown in the label. pickedDate keeps the date chosen in
     * the date picker until a time is chosen.
     */
    private Calendar calendar;
    private Calendar pickedDate;
    /**
     * Limit on photos and documents together. It is checked before the attach sheet opens and
     * again at the start of each picker.
     */
    private int maxAttachments = 20;

    /**
     * Both values go into the arguments bundle and are read back in setUp. The detail may be null,
     * and populateFields then leaves the form empty for a new entry.
     */
    public static HomeworkCreateUpdateFragment newInstance(HomeworkDetail detail, BatchBaseModel batch) {

        HomeworkCreateUpdateFragment fragment = new HomeworkCreateUpdateFragment();
        Bundle args = new Bundle();
        args.putParcelable("PARAM_HOMEWORK", detail);
        args.putParcelable("param_batch_details", batch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_create, container, false);
        injectAndBind(view);
        return view;
    }

    /**
     * Injection has to come before attachView, because the presenter field is null until the
     * component fills it.
     */
    private void injectAndBind(View view) {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View view) {
        // The batch goes to the presenter, which later supplies its code in submitHomework.
        homeworkDetail = getArguments().getParcelable("PARAM_HOMEWORK");
        presenter.setBatch(getArguments().getParcelable("param_batch_details"));
        // Starts at the current time, so the pickers open on today unless populateFields replaces
        // it with the stored submission time.
        calendar = Calendar.getInstance();

        et_notes.setMovementMethod(new ScrollingMovementMethod());
        // Recipients and attachments must be set up before populateFields, which writes into the
        // lists and adapters these calls create.
        setupRecipients();
        // Let the enclosing scroll view handle scrolling
        ViewCompat.setNestedScrollingEnabled(et_notes, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_photos, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments_docs, false);
        setupAttachments();
        setupAttachSheet();
        populateFields();
    }

    private void setupRecipients() {
        recipients = new ArrayList<>();
        selectedRecipients = new ArrayList<>();
        rv_recipients.setHasFixedSize(true);
        rv_recipients.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        recipientsAdapter = new SelectedItemsAdapter(getBaseActivity(), selectedRecipients, true);
        // Removing a chip clears the selected flag of the matching student in the full list, found
        // by equals, so the picker later opens without that student ticked. While the full list is
        // still empty the removal is ignored and the chip stays.
        recipientsAdapter.setOnItemRemovedListener(item -> {
            if (recipients.size() < 1) return;
            if (recipients.contains(item)) {
                recipients.get(recipients.indexOf(item)).setSelected(false);
            }
            selectedRecipients.remove(item);
            recipientsAdapter.notifyDataSetChanged();
        });
        rv_recipients.setAdapter(recipientsAdapter);
    }

    /**
     * Each list gets its own adapter over its backing list. The remove callback deletes the item
     * from that list, which also frees a slot under maxAttachments.
     */
    private void setupAttachments() {
        rv_attachments_photos.setHasFixedSize(true);
        rv_attachments_photos.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        photoAttachments = new ArrayList<>();
        photosAdapter = new AttachmentsAdapter(getBaseActivity(), photoAttachments, presenter, true, true);
        rv_attachments_photos.setAdapter(photosAdapter);
        photosAdapter.setListener(item -> {
            photoAttachments.remove(item);
            photosAdapter.notifyDataSetChanged();
        });
        rv_attachments_docs.setHasFixedSize(true);
        rv_attachments_docs.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        docAttachments = new ArrayList<>();
        docsAdapter = new AttachmentsAdapter(getBaseActivity(), docAttachments, presenter, true, true);
        rv_attachments_docs.setAdapter(docsAdapter);
        docsAdapter.setListener(item -> {
            docAttachments.remove(item);
            docsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Called before dialogs, the sheet and pickers so the keyboard does not stay open over them.
     */
    private void clearFocus() {
        et_topic.clearFocus();
        et_notes.clearFocus();
        hideKeyboard();
    }

    private void populateFields() {
        // Only runs in edit mode. When creating, every field keeps its empty default and the date
        // label stays blank.
        if (homeworkDetail != null) {
            // A null topic or null notes show as empty text.
            et_topic.setText(homeworkDetail.getTopic() == null ? "" : homeworkDetail.getTopic());
            et_notes.setText(homeworkDetail.getNotes() == null ? "" : homeworkDetail.getNotes());
            // The stored submission time in milliseconds replaces the current time in calendar, so
            // the pickers later open on it.
            calendar.setTimeInMillis(homeworkDetail.getSubmissionDate());
            tv_submission_date_time.setText(CommonUtils.formatDate(calendar.getTime(), "hh:mm aa MMM dd, yyyy"));
            // The stored students become the chips. showStudents later marks them as selected in
            // the full list by matching student id.
            if (homeworkDetail.getStudentsList().size() > 0) {
                selectedRecipients = new ArrayList<>(homeworkDetail.getStudentsList());
                recipientsAdapter.replaceItems(selectedRecipients);
            }
            // Each stored attachment goes to the photo list if the file name taken from its URL is
            // recognised as an image, and otherwise to the documents list.
            for (Attachment attachment : homeworkDetail.getAttachmentList()) {
                if (FileUtils.isImage(presenter.getFileName(attachment.getUrl()))) {
                    photoAttachments.add(attachment);
                } else {
                    docAttachments.add(attachment);
                }
                // Set inside the loop, so it stays false when the entry has no attachments, and
                // picker results then replace the lists.
                attachmentsLoaded = true;
            }
            photosAdapter.notifyDataSetChanged();
            docsAdapter.notifyDataSetChanged();
            // Asks for the full list with pendingRecipientsPick false, so showStudents only marks
            // the stored students as selected and opens no picker.
            if (recipients.size() < 1) {
                presenter.fetchStudentList();
                pendingRecipientsPick = false;
            }
        }
    }

    @OnClick({R.id.tv_submission_date_time, R.id.ll_date_time})
    public void onSelectDateTimeClicked() {
        // Hides the keyboard before the dialog, which opens on the date currently held in
        // calendar.
        clearFocus();
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setMinDate(0L);
        // Picking a date goes straight on to the time picker. The picked date is held aside and
        // applied to calendar, together with the label, only once a time is chosen.
        datePicker.setListener((year, month, day) -> {
            // Works on a clone, so calendar keeps its old value if the time picker is dismissed.
            // The hour and minute carried in the clone are overwritten there.
            Calendar picked = (Calendar) calendar.clone();
            picked.set(Calendar.YEAR, year);
            picked.set(Calendar.MONTH, month);
            picked.set(Calendar.DAY_OF_MONTH, day);
            pickedDate = picked;
            showTimePicker();
        });
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showTimePicker() {

        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();
        // Opens on calendar's hour and minute, which is the previous choice or, if there was none,
        // the starting time.
        timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePicker.setListener((hour, minute) -> {
            // Copies the date held aside, then sets the hour and minute, leaving the seconds as
            // they were. For example, a time of 14:05 shows in the label as 02:05 PM followed by
            // the month, day and year.
            if (pickedDate != null) {
                calendar.setTimeInMillis(pickedDate.getTimeInMillis());
            }
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            tv_submission_date_time.setText(CommonUtils.formatDate(calendar.getTime(), "hh:mm aa MMM dd, yyyy"));
        });
        timePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    @OnClick(R.id.iv_add_recipient)
    public void onAddRecipientsClicked() {
        // If the full student list is already loaded, the picker opens at once. Otherwise the list
        // is fetched, and the flag makes showStudents open the picker when it arrives.
        if (recipients.size() > 0) {
            openRecipientPicker();
        } else {
            presenter.fetchStudentList();
            pendingRecipientsPick = true;
        }
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> students) {
        recipients = new ArrayList<>(students);
        // Runs only in edit mode with stored students. Students are indexed by id, and those whose
        // id matches a stored student are marked selected so the picker opens with them ticked.
        // For example, with ids 5 and 7 fetched and id 7 stored, only student 7 is marked. The
        // rebuilt list follows the map's order, not the fetched order.
        if (selectedRecipients.size() > 0 && homeworkDetail != null) {
            HashMap<Integer, StudentBaseModel> sbm = new HashMap<>();
            for (Selectable item : recipients) {
                StudentBaseModel student = (StudentBaseModel) item;
                sbm.put(student.getStudentId(), student);
            }

            for (Selectable item : selectedRecipients) {
                HomeworkStudentModel student = (HomeworkStudentModel) item;
                if (sbm.containsKey(student.getStudentId())) {
                    sbm.get(student.getStudentId()).setSelected(true);
                }
            }

            recipients = new ArrayList<>(sbm.values());
        }
        // Opens the picker only when the user asked for it while the list was still loading.
        if (pendingRecipientsPick) {
            openRecipientPicker();
        }
    }

    private void openRecipientPicker() {
        // Sends the full list with its selected flags. The result comes back under request code
        // 1234 in onActivityResult.
        startActivityForResult(new Intent(getActivity(), SelectMultiItemActivity.class)
                .putParcelableArrayListExtra("param_selectable_list", recipients), 1234);
    }

    @OnClick(R.id.ll_attach)
    public void onAttachClicked() {
        clearFocus();
        // For example, 12 photos and 8 documents reach the limit of 20, so a toast is shown
        // instead of the sheet.
        if (photoAttachments.size() + docAttachments.size() >= maxAttachments)
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
        else
            attachSheet.show();
    }

    private void setupAttachSheet() {
        // Built once in setUp and reused. Each choice dismisses the sheet before it requests
        // permissions and opens a picker.
        attachSheet = new BottomSheetDialog(getBaseActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attach, null);
        TextView tv_attach_doc = view.findViewById(R.id.tv_attach_doc);
        TextView tv_attach_image = view.findViewById(R.id.tv_attach_image);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_attach_doc.setOnClickListener(v -> {
            attachSheet.dismiss();
            requestDocPicker();
        });
        tv_attach_image.setOnClickListener(v -> {
            attachSheet.dismiss();
            requestImagePicker();
        });
        tv_cancel.setOnClickListener(v -> attachSheet.dismiss());
        attachSheet.setContentView(view);
    }

    private void requestImagePicker() {
        hideKeyboard();
        // Photos need both camera and storage permission, while documents need only storage. Codes
        // 2346 and 2345 route the answer back through onPermissionResult.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.CAMERA))
            pickImages();
        else
            requestPermissionsSafely(2346,
                    presenter.toRequests(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private void requestDocPicker() {
        hideKeyboard();
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            pickDocuments();
        else
            requestPermissionsSafely(2345, presenter.toRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        // A denied answer or any other request code does nothing, so the user has to tap attach
        // again.
        if (granted && requestCode == 2346)
            pickImages();
        else if (granted && requestCode == 2345)
            pickDocuments();
    }

    private void pickDocuments() {
        // The limit is checked again here because this method also runs after a permission grant,
        // not only from the sheet.
        if (photoAttachments.size() + docAttachments.size() >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
            return;
        }
        // With loaded attachments the picker may add only the free slots (3 photos and 2 documents
        // leave 15), and its result is appended. Otherwise it allows all 20 and is preselected
        // with the local paths of both lists, and its result replaces the list, so files unticked
        // there are dropped.
        if (attachmentsLoaded) {
            droidninja.filepicker.FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments - photosAdapter.getItemCount() - docsAdapter.getItemCount())
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(HomeworkCreateUpdateFragment.this);
        } else {
            ArrayList<String> existingPaths = new ArrayList<>();
            existingPaths.addAll(getLocalPaths(photoAttachments));
            existingPaths.addAll(getLocalPaths(docAttachments));
            droidninja.filepicker.FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments)
                    .setSelectedFiles(existingPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(HomeworkCreateUpdateFragment.this);
        }
    }

    private void pickImages() {
        // Works the same way as pickDocuments but opens the photo picker, whose result arrives in
        // onActivityResult under the photo key.
        if (photoAttachments.size() + docAttachments.size() >= maxAttachments) {
            showToast("Cannot send more than " + maxAttachments + " attachments !!");
            return;
        }
        if (attachmentsLoaded) {
            droidninja.filepicker.FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments - photosAdapter.getItemCount() - docsAdapter.getItemCount())
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(HomeworkCreateUpdateFragment.this);
        } else {
            ArrayList<String> existingPaths = new ArrayList<>();
            existingPaths.addAll(getLocalPaths(photoAttachments));
            existingPaths.addAll(getLocalPaths(docAttachments));
            droidninja.filepicker.FilePickerBuilder.getInstance()
                    .setMaxCount(maxAttachments)
                    .setSelectedFiles(existingPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(HomeworkCreateUpdateFragment.this);
        }
    }


    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // The checks run in order: at least one recipient, then a topic of three or more
        // characters ("ab" fails, "abc" passes), then a filled date label. In create mode that
        // label stays blank until a time has been picked. The first check that fails shows its
        // error.
        if (selectedRecipients.size() > 0) {
            if (!TextUtils.isEmpty(et_topic.getText()) && String.valueOf(et_topic.getText()).length() > 2) {
                if (!TextUtils.isEmpty(tv_submission_date_time.getText())) {
                    submitHomework();
                } else
                    showError("Select date time !!");
            } else
                showError("Enter topic (Min. 3 characters) !!");
        } else
            showError("Select at least 1 recipients !!");
    }

    private void submitHomework() {
        // Builds a fresh entry rather than changing homeworkDetail. Copying the id ties an edit to
        // the stored entry.
        HomeworkDetail detail = new HomeworkDetail();
        if (homeworkDetail != null) {
            detail.setId(homeworkDetail.getId());
        }
        detail.setBatchCode(presenter.getBatchCode());
        detail.setTopic(String.valueOf(et_topic.getText()));
        detail.setSubmissionDate(calendar.getTimeInMillis());
        // Blank notes are sent as null rather than as an empty string.
        detail.setNotes(TextUtils.isEmpty(et_notes.getText()) ? null : String.valueOf(et_notes.getText()));
        detail.setStudentsList(toStudentModels(selectedRecipients));
        // Only attachments without a local path go into the entry. Picked files travel to the
        // listener separately as path lists, split into photos and documents.
        detail.setAttachmentList(getNewAttachments());
        detail.setSendSMS(cb_send_sms_homework.isChecked());

        listener.saveHomework(detail, getLocalPaths(photoAttachments), getLocalPaths(docAttachments));
    }

    /**
     * Collects photo and document attachments whose local path is empty. toAttachments always sets
     * a path, so these are never files picked here.
     */
    private ArrayList<Attachment> getNewAttachments() {
        ArrayList<Attachment> list = new ArrayList<>();
        for (Attachment item : photoAttachments) {
            if (TextUtils.isEmpty(item.getLocalPath())) {
                list.add(item);
            }
        }
        for (Attachment item : docAttachments) {
            if (TextUtils.isEmpty(item.getLocalPath())) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Each chosen item is cast to StudentBaseModel and wrapped in a HomeworkStudentModel for the
     * entry.
     */
    private ArrayList<HomeworkStudentModel> toStudentModels(ArrayList<Selectable> recipients) {
        ArrayList<HomeworkStudentModel> list = new ArrayList<>();
        for (Selectable item : recipients) {
            StudentBaseModel studentModel = (StudentBaseModel) item;
            list.add(new HomeworkStudentModel(studentModel));
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routes results by request code: photo picks, document picks, and the student picker.
        switch (requestCode) {
            case 233:
                // Ignored unless the picker returned at least one path.
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getStringArrayListExtra("SELECTED_PHOTOS") != null
                        && data.getStringArrayListExtra("SELECTED_PHOTOS").size() > 0) {

                    ArrayList<String> duplicates = new ArrayList<>();
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                    // With loaded attachments the picks are appended. Otherwise the picker was
                    // preselected with paths from both lists, so paths already in the documents
                    // list are dropped and the rest replace the photo list. For example, if
                    // documents hold a.pdf and the picker returns a.pdf and b.jpg, photos become
                    // just b.jpg.
                    if (attachmentsLoaded) {
                        photoAttachments.addAll(toAttachments(selectedPhotos));
                    } else {
                        for (String path1 : getLocalPaths(docAttachments)) {
                            for (String path2 : selectedPhotos) {
                                if (path2.equals(path1)) {
                                    duplicates.add(path2);
                                }
                            }
                        }
                        selectedPhotos.removeAll(duplicates);
                        photoAttachments.clear();
                        photoAttachments.addAll(toAttachments(selectedPhotos));
                    }

                    photosAdapter.notifyDataSetChanged();
                }
                break;
            case 234:
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getStringArrayListExtra("SELECTED_DOCS") != null
                        && data.getStringArrayListExtra("SELECTED_DOCS").size() > 0) {

                    ArrayList<String> duplicates = new ArrayList<>();
                    ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");

                    // Mirrors the photo case with the two lists swapped.
                    if (attachmentsLoaded) {
                        docAttachments.addAll(toAttachments(selectedDocs));
                    } else {
                        for (String path1 : getLocalPaths(photoAttachments)) {
                            for (String path2 : selectedDocs) {
                                if (path2.equals(path1)) {
                                    duplicates.add(path2);
                                }
                            }
                        }
                        selectedDocs.removeAll(duplicates);
                        docAttachments.clear();
                        docAttachments.addAll(toAttachments(selectedDocs));
                    }

                    docsAdapter.notifyDataSetChanged();
                }
                break;
            case 1234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned list replaces recipients so the picker reopens with the same
                    // ticks, and the ticked items become the chips.
                    recipients = data.getParcelableArrayListExtra("PARAM_ITEMS");
                    selectedRecipients = filterSelected(recipients);
                    // With nothing ticked a toast is shown and the chips are not replaced, but
                    // selectedRecipients is now empty, so onDoneClicked reports that no recipients
                    // are selected.
                    if (selectedRecipients.size() > 0)
                        recipientsAdapter.replaceItems(selectedRecipients);
                    else
                        showToast("Select at least one student !!");
                }
                break;
            default:
                break;
        }
    }

    private ArrayList<Selectable> filterSelected(ArrayList<Selectable> recipients) {
        ArrayList<Selectable> selectedRecipients = new ArrayList<>();
        for (Selectable item : recipients) {
            if (item.isSelected()) selectedRecipients.add(item);
        }
        return selectedRecipients;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement HomeworkSaveListener, since
        // submitHomework relies on that listener.
        if (context instanceof HomeworkSaveListener) {
            listener = (HomeworkSaveListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private ArrayList<String> getLocalPaths(ArrayList<Attachment> mediaList) {
        ArrayList<String> paths = new ArrayList<>();
        // Returns the non-empty local paths in list order. Attachments whose local path is null or
        // empty are skipped.
        for (Attachment item : mediaList) {
            if (!TextUtils.isEmpty(item.getLocalPath()))
                paths.add(item.getLocalPath());
        }
        return paths;
    }

    private ArrayList<Attachment> toAttachments(ArrayList<String> mediaList) {
        ArrayList<Attachment> photos = new ArrayList<>();
        // Makes one Attachment per path with only the local path set, so getLocalPaths later
        // returns these paths again.
        for (String path : mediaList) {
            Attachment item = new Attachment();
            item.setLocalPath(path);
            photos.add(item);
        }
        return photos;
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter and drops the host reference so that neither
        // outlives the fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    /**
     * Implemented by the host activity. saveHomework receives the entry and the local paths of the
     * picked photos and documents, while the attachments inside the entry are only those without a
     * local path.
     */
    public interface HomeworkSaveListener {
        void saveHomework(HomeworkDetail detail, ArrayList<String> photos, ArrayList<String> docs);
    }
}
