/*
 * Shows a batch's overview, covering name, class, subject, code, timings, attendance, students,
 * the latest announcement and the study material link, for either a tutor or a student. The role
 * is fixed by the factory method used and read back from the arguments in setUp. setUp fills the
 * header and wires swipe-to-refresh. loadData asks the presenter for details, which then come back
 * through showBatchDetails for tutors or showStudentBatchDetails for students. The host activity,
 * captured in onAttach as the OverviewListener, must exist before setUp, which calls
 * onFragmentReady on it. Tutor actions are gated both by the listener's canBatchSwitch and by
 * ownership or co-owner permissions.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OverviewFragment extends BaseFragment implements OverviewMvpView {

    /**
     * Simple class name of this fragment.
     */
    public static final String TAG = OverviewFragment.class.getSimpleName();

    @BindView(R.id.tv_batch_name)
    TextView tv_batch_name;

    @BindView(R.id.tv_class)
    TextView tv_class;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_batch_code)
    TextView tv_batch_code;

    @BindView(R.id.tv_timings)
    TextView tv_timings;

    @BindView(R.id.tv_students)
    TextView tv_students;

    @BindView(R.id.iv_student_1)
    CircularImageView iv_student_1;

    @BindView(R.id.iv_student_2)
    CircularImageView iv_student_2;

    @BindView(R.id.iv_student_3)
    CircularImageView iv_student_3;

    @BindView(R.id.tv_attendance)
    TextView tv_attendance;

    @BindView(R.id.tv_recent_announcements)
    TextView tv_recent_announcements;

    @BindView(R.id.tv_announcement_text)
    TextView tv_announcement_text;

    @BindView(R.id.ll_attachment_status)
    LinearLayout ll_attachment_status;

    @BindView(R.id.layout_recent_announcement)
    LinearLayout layout_recent_announcement;

    @BindView(R.id.tv_announcement_details)
    TextView tv_announcement_details;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.tv_mark_review_attendance)
    TextView tv_mark_review_attendance;

    @BindView(R.id.ll_students)
    LinearLayout ll_students;

    @BindView(R.id.ll_btn_done)
    LinearLayout ll_btn_done;

    @BindView(R.id.ll_attendance)
    LinearLayout ll_attendance;

    @BindView(R.id.ll_announcements)
    LinearLayout ll_announcements;

    @BindView(R.id.tv_view_study_material)
    TextView tv_view_study_material;

    @BindView(R.id.ll_study_material)
    LinearLayout ll_study_material;

    @BindView(R.id.ll_add_study_material)
    LinearLayout ll_add_study_material;

    @BindView(R.id.ll_edit_delete_study_material)
    LinearLayout ll_edit_delete_study_material;

    @BindView(R.id.iv_edit_study_material)
    ImageView iv_edit_study_material;

    @BindView(R.id.iv_delete_study_material)
    ImageView iv_delete_study_material;


    /**
     * Injected in setupView; it is attached to this view before setUp runs, so every call in setUp
     * and later finds it ready.
     */
    @Inject
    OverviewMvpPresenter<OverviewMvpView> presenter;

    /**
     * The host activity, set in onAttach and cleared in onDestroy; every click handler and
     * showTimings call it without a null check.
     */
    private OverviewListener listener;
    private BatchBaseModel batch;
    /**
     * Built from the first history entry in showAnnouncements; stays null until a non-empty
     * history arrives, so a tap on the card does nothing before then.
     */
    private NoticeHistoryItem announcement;
    /**
     * Copied from the last tutor details response; it stays 0 until then, which makes the
     * attendance button report that students must be added first.
     */
    private int studentsCount;
    /**
     * Set only on the tutor path or through setCoownerSettings; the three can... checks read it
     * whenever the user is not the batch owner.
     */
    private BatchCoownerSettings coownerSettings;
    /**
     * Decides which presenter fetch is used and whether student-only sections are hidden.
     */
    private AppConstants.UserType userType;
    /**
     * Filled only on the student path, from the arguments; tutors get timings from the details
     * response instead.
     */
    private ArrayList<Timing> timings;


    /**
     * Tutor entry point: stores the batch, the co-owner permissions and the TUTOR role in the
     * arguments so they are rebuilt with the fragment.
     */
    public static OverviewFragment newInstance(BatchBaseModel batch, BatchCoownerSettings coownerSettings) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_coowner_settings", coownerSettings);
        args.putSerializable("param_user_type", AppConstants.UserType.TUTOR);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Student entry point: stores the batch, its known timings and the STUDENT role; no co-owner
     * settings are stored on this path.
     */
    public static OverviewFragment newInstance(BatchBaseModel batch, ArrayList<Timing> timings) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelableArrayList("param_timings", timings);
        args.putSerializable("param_user_type", AppConstants.UserType.STUDENT);

        fragment.setArguments(args);
        return fragment;
    }

    public OverviewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        // Binding, injection and presenter attachment all happen here, so the views and presenter
        // exist before setUp reads them.
        setupView(view);
        return view;
    }

    private void setupView(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        // Injection must come before onAttach on the presenter, which would otherwise still be
        // null.
        getActivityComponent().inject(this);
        presenter.onAttach(this);

        // Runs after the presenter is attached, because the student path formats timings through
        // the presenter.
        setUp((ViewGroup) view);

    }

    @Override
    protected void setUp(View view) {

        // Arguments must have come from one of the newInstance methods; the keys here match the
        // ones written there.
        batch = getArguments().getParcelable("param_batch_details");
        userType = (AppConstants.UserType) getArguments().getSerializable("param_user_type");

        if (userType == AppConstants.UserType.TUTOR) {
            coownerSettings = getArguments().getParcelable("param_coowner_settings");
        } else {
            timings = getArguments().getParcelableArrayList("param_timings");
            // Students never see the roster, the done button or the attendance card, so these are
            // hidden before any data arrives.
            hideStudentViews();
        }

        // Fills the header straight from the passed-in batch, so it shows without waiting for a
        // network response.
        updateBatchInfo();

        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isRefreshing()) {
                if (userType == AppConstants.UserType.TUTOR) {
                    presenter.getBatchDetails(batch.getBatchCode());
                } else {
                    presenter.onFetchBatchDetailsForStudent(batch.getBatchCode());
                }
            }
        });

        // Tells the host the views are ready; the host is expected to trigger data loading from
        // here.
        listener.onFragmentReady();
    }

    private void hideStudentViews() {
        ll_students.setVisibility(View.GONE);
        ll_btn_done.setVisibility(View.GONE);
        ll_attendance.setVisibility(View.GONE);
    }

    /**
     * Issues the role-specific fetch and marks data as loaded at once, without waiting for the
     * response.
     */
    @Override
    public void loadData() {
        if (userType == AppConstants.UserType.TUTOR) {
            presenter.getBatchDetails(batch.getBatchCode());
        } else {
            presenter.onFetchBatchDetailsForStudent(batch.getBatchCode());
        }
        setDataLoaded(true);
    }

    @Override
    public void updateStudyMaterialView() {
        swipe_refresh_layout.setRefreshing(true);

        if (!isRefreshing()) {
            if (userType == AppConstants.UserType.TUTOR) {
                presenter.getBatchDetails(batch.getBatchCode());
            } else {
                presenter.onFetchBatchDetailsForStudent(batch.getBatchCode());
            }
        }
    }

    /**
     * Replaces the batch used by later fetches and permission checks; the header changes only when
     * updateBatchInfo is called again.
     */
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    public void updateBatchInfo() {
        // trim() requires a non-null name on the batch.
        tv_batch_name.setText(batch.getName().trim());
        tv_subject.setText(batch.getSubjectName());
        tv_class.setText(batch.getCourseName());
        tv_batch_code.setText(batch.getBatchCode());

        if (userType == AppConstants.UserType.STUDENT) {
            // Only students show timings here, from the arguments; tutors get them in
            // showBatchDetails.
            showTimings(timings);
        }
    }

    /**
     * Shows the formatted count and up to three avatars. With 5 students all three avatars appear;
     * with 2 the third is hidden; with a null entry at index 1 both the second and third are
     * hidden even if index 2 holds a student. A null or empty list hides all three and shows a
     * zero-students message.
     */
    private void showStudents(ArrayList<StudentBaseModel> studentList, int totalStudents) {
        if (studentList != null && studentList.size() > 0) {
            tv_students.setText(presenter.getFormattedStudentCount(studentList, totalStudents));

            StudentBaseModel s1 = studentList.get(0);
            ImageLoaderUtils.loadCircularImage(iv_student_1, s1.getImageUrl(), s1.getName());
            iv_student_1.setVisibility(View.VISIBLE);

            if (studentList.size() >= 2 && studentList.get(1) != null) {
                StudentBaseModel s2 = studentList.get(1);
                ImageLoaderUtils.loadCircularImage(iv_student_2, s2.getImageUrl(), s2.getName());
                iv_student_2.setVisibility(View.VISIBLE);

                if (studentList.size() >= 3 && studentList.get(2) != null) {
                    StudentBaseModel s3 = studentList.get(2);
                    ImageLoaderUtils.loadCircularImage(iv_student_3, s3.getImageUrl(), s3.getName());
                    iv_student_3.setVisibility(View.VISIBLE);
                } else {
                    iv_student_3.setVisibility(View.GONE);
                }

            } else {
                iv_student_2.setVisibility(View.GONE);
                iv_student_3.setVisibility(View.GONE);
            }

        } else {
            iv_student_1.setVisibility(View.GONE);
            iv_student_2.setVisibility(View.GONE);
            iv_student_3.setVisibility(View.GONE);
            tv_students.setText("Zero students in this batch");
        }
    }


    @Override
    public void showBatchDetails(BatchDetailsModel.BatchDetails batchDetails) {
        // Stored in the presenter first, because the study material click handlers read the
        // details back from presenter.getBatchDetails().
        presenter.setBatchDetails(batchDetails);
        showTimings(batchDetails.getTimings());
        // Any marked record switches the button to Update. For example present 3 and absent 0
        // shows the formatted totals; present 0 and absent 0 shows "No attendance marked" and the
        // Mark label.
        if (batchDetails.getPresentStudents() > 0 || batchDetails.getAbsentStudents() > 0) {
            tv_attendance.setText(presenter.getFormattedTotalAttendance(batchDetails.getPresentStudents(), batchDetails.getAbsentStudents()));
            tv_mark_review_attendance.setText("Update");
        } else {
            tv_attendance.setText("No attendance marked");
            tv_mark_review_attendance.setText("Mark");
        }

        showAnnouncements(batchDetails.getAnnouncements());

        showStudents(batchDetails.getStudents(), batchDetails.getCurrentStudentsCount());

        updateStudyMaterial(batchDetails);

        // Kept so that onOpenAttendanceClicked can refuse when the batch has no students.
        this.studentsCount = batchDetails.getCurrentStudentsCount();
    }

    private void showAnnouncements(ArrayList<NoticeHistory> history) {
        // Tutors never see the recent-announcements card, whatever the history holds.
        if (presenter.isTutor()) {
            ll_announcements.setVisibility(View.GONE);
        } else {
            if (history != null && history.size() > 0) {
                // Only the newest entry, at index 0, is shown, cut to two lines.
                this.announcement = new NoticeHistoryItem(history.get(0));
                tv_announcement_text.setMaxLines(2);
                tv_announcement_text.setText(announcement.getDescription());
                tv_announcement_details.setText(presenter.getFormattedDate(announcement));

                // getAttachments() must return a non-null list, since its size is read directly.
                if (this.announcement.getAttachments().size() > 0) {
                    ll_attachment_status.setVisibility(View.VISIBLE);
                } else {
                    ll_attachment_status.setVisibility(View.GONE);
                }

                ll_announcements.setVisibility(View.VISIBLE);

            } else {
                // Hide Recent Announcements Card
                ll_announcements.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Student path: no timings, attendance or student roster are drawn here, only announcements
     * and study material.
     */
    @Override
    public void showStudentBatchDetails(BatchDetailsModel.BatchDetails batchDetails) {
        presenter.setBatchDetails(batchDetails);
        showAnnouncements(batchDetails.getAnnouncements());
        updateStudyMaterial(batchDetails);
    }

    private void updateStudyMaterial(BatchDetailsModel.BatchDetails batchDetails) {
        // For tutors a stored link shows the material card and hides the add prompt, and a missing
        // link does the reverse; the edit/delete row is left untouched here.
        if (presenter.isTutor()) {
            // If batch study material exists
            if (!TextUtils.isEmpty(batchDetails.getBatchStudyMaterialUrl())) {
                ll_add_study_material.setVisibility(View.GONE);
                ll_study_material.setVisibility(View.VISIBLE);
            } else {
                ll_add_study_material.setVisibility(View.VISIBLE);
                ll_study_material.setVisibility(View.GONE);
            }
        } else {
            // Students can only view material, so the add and edit/delete controls are hidden and
            // the card appears only when a link exists.
            ll_add_study_material.setVisibility(View.GONE);
            ll_edit_delete_study_material.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(batchDetails.getBatchStudyMaterialUrl())) {
                ll_study_material.setVisibility(View.VISIBLE);
            } else {
                ll_study_material.setVisibility(View.GONE);
            }
        }
    }

    public void showTimings(ArrayList<Timing> timings) {
        if (timings != null && timings.size() > 0) {
            tv_timings.setText(presenter.getFormattedTimings(timings));
            // Also passes the parsed days to the host, with false so that the host cannot remove
            // them.
            listener.setSelectedDays(presenter.getDayList(timings), false);
        } else {
            tv_timings.setText("No Timings");
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    /**
     * Shows both the base loading indicator and the pull-to-refresh spinner, so hideProgressBar
     * must clear both.
     */
    public void showProgressBar() {
        showLoading();
        swipe_refresh_layout.setRefreshing(true);
    }

    public void hideProgressBar() {
        hideLoading();
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Returns true only when the layout is bound and its spinner is not currently showing.
     */
    public boolean isRefreshing() {
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @OnClick(R.id.ll_view_all_btn)
    public void onViewAllAnnouncementsClicked() {
        // canBatchSwitch gates the button only for a tutor.
        if (presenter.isTutor()) {
            if (listener.canBatchSwitch()) {
                listener.onViewAllAnnouncements();
            }
        } else {
            listener.onViewAllAnnouncements();
        }
    }

    @OnClick(R.id.layout_recent_announcement)
    public void onViewAnnouncementClicked() {
        // Storage permission is checked before opening. After a grant the user must tap again,
        // since onPermissionResult does not open the announcement.
        if (listener.canBatchSwitch()) {
            if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (announcement != null)
                    listener.openAnnouncement(announcement);
            } else {
                // Uses request code 1; the result comes back through onPermissionResult.
                requestPermissionsSafely(1, presenter.toRequests(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
            }
        }
    }

    @OnClick(R.id.ll_follow_btn)
    public void onAddStudentsClicked() {
        if (listener.canBatchSwitch()) {
            if (canAddStudents()) {
                listener.onAddStudents();
            } else {
                showMessage("Ask batch owner for permission !!");
            }
        }
    }

    /**
     * True for the batch owner, or for a co-owner whose student-management flag equals the YES
     * value.
     */
    private boolean canAddStudents() {
        return presenter.isBatchOwner(batch.getOwnerId()) ||
                coownerSettings.getStudentManagementPermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Same owner-or-flag rule as canAddStudents, using the attendance permission.
     */
    private boolean canTakeAttendance() {
        return presenter.isBatchOwner(batch.getOwnerId()) ||
                coownerSettings.getAttendancePermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Same owner-or-flag rule, using the resource-management permission; it gates adding, editing
     * and deleting the material link.
     */
    private boolean canManageResources() {
        return presenter.isBatchOwner(batch.getOwnerId()) ||
                coownerSettings.getResourceManagementPermission() == AppConstants.YesNo.YES.getValue();
    }

    @OnClick(R.id.tv_mark_review_attendance)
    public void onOpenAttendanceClicked() {
        if (listener.canBatchSwitch()) {
            if (canTakeAttendance()) {
                // Even with permission, attendance opens only when the latest details reported at
                // least one student.
                if (studentsCount > 0) {
                    listener.onOpenAttendance();
                } else {
                    showInfo("Add students to batch first !!");
                }
            } else {
                showInfo("Ask batch owner for permission !!");
            }
        }
    }

    /**
     * Logs the add action to both event sinks, then shares the permission-checked path with the
     * edit icon.
     */
    @OnClick(R.id.tv_add_study_material)
    public void addStudyMaterialLinkClicked() {
        AppConstants.logEvent("Add batch study material link click");
        AppConstants.logAnalyticsEvent(getContext(), "Add batch study material link click");
        editStudyMaterial();
    }

    /**
     * Edit skips the analytics logging that the add button does.
     */
    @OnClick(R.id.iv_edit_study_material)
    public void editStudyMaterialLinkClicked() {
        editStudyMaterial();
    }

    @OnClick(R.id.iv_delete_study_material)
    public void deleteStudyMaterialLinkClicked() {
        if (listener.canBatchSwitch()) {
            if (canManageResources()) {
                // Requires details already fetched; before the first response the tap does
                // nothing.
                if (presenter.getBatchDetails() != null) {
                    showDeleteStudyMaterialDialog();
                }
            } else {
                showInfo("Ask batch owner for resources permission !!");
            }
        }
    }

    @OnClick(R.id.tv_view_study_material)
    public void viewStudyMaterialClicked() {
        // Open Study Material Link
        if (presenter.getBatchDetails() != null && !TextUtils.isEmpty(presenter.getBatchDetails().getBatchStudyMaterialUrl())) {
            CommonUtils.openUrl(getBaseActivity(), presenter.getBatchDetails().getBatchStudyMaterialUrl());
        }
    }

    private void editStudyMaterial() {
        if (listener.canBatchSwitch()) {
            if (canManageResources()) {
                if (presenter.getBatchDetails() != null) {
                    // An empty stored URL is turned into null, so the dialog opens with no
                    // prefilled text instead of an empty one.
                    showStudyMaterialLinkDialog(TextUtils.isEmpty(presenter.getBatchDetails().getBatchStudyMaterialUrl()) ? null : presenter.getBatchDetails().getBatchStudyMaterialUrl());
                }
            } else {
                showInfo("Ask batch owner for resources permission !!");
            }
        }
    }

    /**
     * Show Study material link dialog
     *
     * @param link study material link
     */
    private void showStudyMaterialLinkDialog(String link) {
        CommonInputDialog dialog = CommonInputDialog.newInstance("Enter study material link",
                "Cancel", "Save", "Paste URL here", true, link);
        // The listener's two callbacks map to the dialog's buttons: onTextSelected only closes it,
        // while onTextCleared receives the entered text.
        dialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String selected) {
                dialog.dismiss();
            }

            @Override
            public void onTextCleared(String link) {
                // The keyboard is hidden before validation, so it is also gone when the error
                // message shows.
                hideKeyboard();

                if (TextUtils.isEmpty(link)) {
                    // An empty entry keeps the dialog open, so the user can correct it.
                    showMessage("Invalid Url");
                } else {
                    // Saves under the current batch code; the dialog closes only after the save is
                    // requested.
                    presenter.saveStudyMaterialLink(batch.getBatchCode(), link);
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getChildFragmentManager(), CommonInputDialog.TAG);
    }

    /**
     * Confirmation Delete Study Material Dialog.
     */
    private void showDeleteStudyMaterialDialog() {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Delete",
                "Delete Study Material?", "Material won't be accessible to any student in the batch.");
        // The first action cancels; the second deletes the link for the current batch and then
        // closes.
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.deleteStudyMaterial(batch.getBatchCode());
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OverviewListener; any other context throws at once,
        // before any view is created.
        if (context instanceof OverviewListener) {
            listener = (OverviewListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean permission) {
        // Only a denial is reported; a grant does not reopen the announcement.
        if (!permission) {
            showInfo("Storage permission required for viewing Announcements !!");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaches the presenter and drops the listener, so callbacks do not reach a destroyed
            // fragment or its host.
            presenter.onDetach();
        }
        listener = null;
        super.onDestroy();
    }

    @Override
    public void logScreenEvent() {
        // The event is pushed only when an analytics instance exists, but the local log entry is
        // written in every case.
        if (CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()).event.push("Tutor Material Link Add");
        }
        AppConstants.logEvent("Tutor Material Link Add");
    }

    /**
     * Callbacks the host activity provides: navigation to student, announcement and attendance
     * screens, the readiness signal, the canBatchSwitch gate checked before most tutor actions,
     * and the day selection fed from timings.
     */
    public interface OverviewListener {

        void onAddStudents();

        void onViewAllAnnouncements();

        void onOpenAttendance();

        void onFragmentReady();

        boolean canBatchSwitch();

        void openAnnouncement(NoticeHistoryItem announcement);

        void setSelectedDays(ArrayList<Day> daysList, boolean dayRemovable);
    }

    /**
     * Lets the host replace the co-owner permissions after creation; later permission checks read
     * the new value with no view refresh.
     */
    public void setCoownerSettings(BatchCoownerSettings batchCoownerSettings){
        coownerSettings = batchCoownerSettings;
    }
}
