/*
 * Shows one student's record in a batch and lets permitted tutors change it. onCreate checks the
 * intent, then binds, injects and attaches the presenter, fills the header from the passed student
 * and asks for the details, which arrive in showStudentDetails. Each action that changes data is
 * gated by checkPermission; its outcome returns through onStatusUpdated, onStudentDeleted or
 * onActivityResult, each of which sets the changed flag. Leaving by back, up or after a delete
 * goes through finishWithResult, which reports RESULT_OK only when that flag is set.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * One student of a batch: parents, attendance, tests and payments, with edit, add parent,
 * activate or deactivate and remove. Needs "PARAM_STUDENT", "param_batch_details" and
 * "param_coowner_settings"; any change closes with RESULT_OK so the list reloads.
 */
public class StudentDetailsActivity extends BaseActivity implements StudentDetailsView, StudentParentsAdapter.ParentActionListener {

    /**
     * These two codes let onActivityResult tell an edit from an added parent.
     */
    private static final int REQUEST_EDIT = 1601;
    private static final int REQUEST_ADD_PARENT = 1602;

    @Inject
    StudentDetailsMvpPresenter<StudentDetailsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.rv_parents)
    RecyclerView rv_parents;
    @BindView(R.id.tv_attendance)
    TextView tv_attendance;
    @BindView(R.id.tv_tests)
    TextView tv_tests;
    @BindView(R.id.tv_payments)
    TextView tv_payments;
    @BindView(R.id.tv_status)
    TextView tv_status;

    private StudentBaseModel student;
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    private StudentParentsAdapter parentsAdapter;
    /**
     * Set by any successful change and read when leaving, so the caller learns something changed.
     */
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        // This leaves before binding and injection, so presenter stays null on this path and
        // onDestroy checks for that; the co-owner settings are optional and not checked.
        if (getIntent() == null || getIntent().getParcelableExtra("PARAM_STUDENT") == null
                || getIntent().getParcelableExtra("param_batch_details") == null) {
            showToast("Error in displaying student !!");
            finish();
            return;
        }
        student = getIntent().getParcelableExtra("PARAM_STUDENT");
        batch = getIntent().getParcelableExtra("param_batch_details");
        coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupViews();
        // The header is already drawn from the passed student; this fetch fills parents,
        // attendance, tests and payments.
        presenter.loadStudentDetails(student.getStudentId(), batch.getBatchCode());
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Student details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showStudent();
        parentsAdapter = new StudentParentsAdapter(this, new ArrayList<>());
        // Parent row actions are shown only to those allowed to manage students, decided once
        // here.
        parentsAdapter.setShowActions(canManageStudents());
        parentsAdapter.setParentActionListener(this);
        rv_parents.setLayoutManager(new LinearLayoutManager(this));
        rv_parents.setAdapter(parentsAdapter);
    }

    private void showStudent() {
        tv_name.setText(student.getName());
        tv_mobile.setText(student.getMobile());
        // The label names the action, not the state: an active student shows Deactivate.
        tv_status.setText(isActive() ? "Deactivate" : "Activate");
    }

    private boolean isActive() {
        // A student with no status value counts as active.
        return student.getIsStudentActive() == null || student.getIsStudentActive() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * The batch owner, or a co-owner the owner let manage students.
     */
    private boolean canManageStudents() {
        // With no co-owner settings only the owner qualifies.
        return presenter.isBatchOwner(batch.getOwnerId()) || (coownerSettings != null
                && coownerSettings.getStudentManagementPermission() == AppConstants.YesNo.YES.getValue());
    }

    @Override
    public void showStudentDetails(StudentDetails studentDetails) {
        // Each section is updated only when its part is present, so a missing part leaves the
        // earlier text in place.
        if (studentDetails.getParents() != null) {
            parentsAdapter.updateParents(studentDetails.getParents());
        }
        if (studentDetails.getAttendance() != null) {
            // Example: 12 attended of 15 gives "12 / 15 classes"; the fixed locale keeps ASCII
            // digits.
            tv_attendance.setText(String.format(Locale.ENGLISH, "%d / %d classes",
                    studentDetails.getAttendance().getClassesAttended(), studentDetails.getAttendance().getTotalClasses()));
        }
        tv_tests.setText(String.format(Locale.ENGLISH, "%d tests",
                studentDetails.getTestPerformance() == null ? 0 : studentDetails.getTestPerformance().size()));
        if (studentDetails.getPayments() != null) {
            tv_payments.setText(studentDetails.getPayments().getAmount());
        }
    }

    @OnClick(R.id.tv_attendance)
    public void onAttendanceClicked() {
        startActivity(new Intent(this, StudentAttendanceActivity.class)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_STUDENT", student));
    }

    @OnClick(R.id.tv_edit_student)
    public void onEditStudentClicked() {
        if (checkPermission()) {
            openEditProfile(student);
        }
    }

    @OnClick(R.id.tv_add_parent)
    public void onAddParentClicked() {
        if (checkPermission()) {
            startActivityForResult(new Intent(this, AddParentFromContactsActivity.class)
                    .putExtra("param_batch_details", batch)
                    .putExtra("param_student_id", student.getStudentId()), REQUEST_ADD_PARENT);
        }
    }

    @OnClick(R.id.tv_status)
    public void onStatusClicked() {
        if (checkPermission()) {
            // Sends the opposite of the current state; the local flag changes only later, in
            // onStatusUpdated.
            presenter.updateStudentStatus(student.getStudentId(), batch.getBatchCode(),
                    isActive() ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue());
        }
    }

    @OnClick(R.id.tv_remove)
    public void onRemoveClicked() {
        if (checkPermission()) {
            // Nothing is deleted unless the user confirms with Remove.
            new AlertDialog.Builder(this)
                    .setMessage("Remove " + student.getName() + " from this batch?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Remove", (dialog, which) -> presenter.deleteStudent(student.getStudentId(), batch.getBatchCode()))
                    .show();
        }
    }

    private boolean checkPermission() {
        if (!canManageStudents()) {
            // A refused action shows this message and does nothing else.
            showError("Ask batch owner for permission !!");
            return false;
        }
        return true;
    }

    private void openEditProfile(UserBaseModel user) {
        // Both the student and a parent are edited through this one screen, under REQUEST_EDIT.
        startActivityForResult(new Intent(this, EditStudentParentActivity.class)
                .putExtra("param_profile", user)
                .putExtra("param_batch_details", batch), REQUEST_EDIT);
    }

    @Override
    public void onEditParent(UserBaseModel model) {
        openEditProfile(model);
    }

    @Override
    public void onMessageParent(UserBaseModel model) {
        DbParticipant participant = new DbParticipant();
        participant.setName(model.getName());
        participant.setUserId(model.getId());
        participant.setImageUrl(model.getImageUrl());
        startActivity(new Intent(this, ChatWindowActivity.class).putExtra("Participant_Parcel", participant));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or parent addition changes nothing and triggers no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any RESULT_OK from either request counts as a change.
        changed = true;
        if (requestCode == REQUEST_EDIT && data != null && data.getParcelableExtra("param_profile_updated") != null) {
            UserBaseModel updated = data.getParcelableExtra("param_profile_updated");
            // The student's own row changes here; a parent's shows after the reload below.
            if (updated.getMobile() == null || updated.getMobile().equals(student.getMobile())) {
                student.setName(updated.getName());
                showStudent();
            }
        }
        // Reloads in every OK case, which picks up new parents and edited parent rows.
        presenter.loadStudentDetails(student.getStudentId(), batch.getBatchCode());
    }

    @Override
    public void onStudentDeleted() {
        showToast("Student removed from batch !!");
        changed = true;
        finishWithResult();
    }

    @Override
    public void onStatusUpdated() {
        // Flips the local flag to match the request: null or YES becomes NO, NO becomes YES, and
        // the label then swaps.
        student.setIsStudentActive(isActive() ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue());
        changed = true;
        showStudent();
    }

    private void finishWithResult() {
        if (changed) {
            // Without a change no result is set, so the caller sees the default cancelled result.
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as up so the change flag is reported; super is not called since
        // finishWithResult closes the screen itself.
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, where injection never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
