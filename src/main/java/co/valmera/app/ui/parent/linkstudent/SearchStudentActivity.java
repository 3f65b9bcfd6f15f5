/*
 * Lets a parent search students by name or number, pick one, confirm in a dialog, pass an OTP
 * check for that student's mobile number, and link the student as a ward. Debounced typing goes to
 * the injected presenter, which answers through showSearchResults. A tapped row comes back through
 * onItemClick, which checks the locally stored linked children before showing the dialog.
 * Accepting starts OtpActivity for a result; its token makes the presenter link the student, after
 * which onChildLinked stores it and closes the screen. selectedStudent carries the pick across
 * these steps and survives recreation.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SearchStudentActivity extends BaseActivity implements SearchStudentView, StudentsAdapter.ItemClickListener {

    @Inject
    SearchStudentMvpPresenter<SearchStudentView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_search)
    SearchView sv_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_search_results)
    RecyclerView rv_search_results;
    @BindView(R.id.ll_no_results)
    View ll_no_results;

    /**
     * Created on the main thread, so work posted from the Timer thread runs where views and the
     * presenter may be touched.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Read once at creation from the presenter's stored JSON; it may be null, which onItemClick
     * treats as no linked children.
     */
    private ArrayList<StudentBaseModel> linkedStudents;
    /**
     * Set in onItemClick and read later by the dialog, onActivityResult and onChildLinked, so it
     * must stay set until linking finishes.
     */
    private StudentBaseModel selectedStudent;
    private CommonMessageDialog confirmDialog;
    private SearchStudentAdapter searchAdapter;
    /**
     * Comes from the launching intent; while false, back and the toolbar close icon keep the
     * screen open, so a child must be linked first.
     */
    private boolean canGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);
        // Must run before setupViews, because it binds the view fields and injects the presenter
        // that setupViews uses.
        setupInjection();
        setupViews();
        // The row chosen before the OTP screen opened, if Android recreated this screen meanwhile.
        if (savedInstanceState != null)
            selectedStudent = savedInstanceState.getParcelable("param_selected_student");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the pick lets onActivityResult still link it if this screen is recreated while
        // OtpActivity is open.
        outState.putParcelable("param_selected_student", selectedStudent);
    }

    private void setupInjection() {
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupViews() {
        setupToolbar();
        searchAdapter = new SearchStudentAdapter(new ArrayList<StudentBaseModel>(), this, this);
        rv_search_results.setLayoutManager(new LinearLayoutManager(this));
        rv_search_results.setAdapter(searchAdapter);
        setupSearchListeners();
        linkedStudents = presenter.getLinkedStudents();
        if (getIntent() != null && getIntent().hasExtra("param_can_go_back"))
            canGoBack = getIntent().getBooleanExtra("param_can_go_back", false);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showConfirmDialog() {
        if (selectedStudent != null) {
            confirmDialog = CommonMessageDialog.newInstance("Cancel", "Add",
                    String.format("Add %s as your Ward", selectedStudent.getName()), getString(R.string.add_student_otp_info));
            confirmDialog.setListener(new ActionListener() {
                @Override
                public void onActionOne() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onActionTwo() {
                    confirmDialog.dismiss();
                    // Only the last 10 characters of the stored mobile number go to OtpActivity;
                    // see formatMobileNumber.
                    openOtpActivity(presenter.formatMobileNumber(selectedStudent.getMobile()));
                }
            });
            confirmDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
        }
    }

    private void openOtpActivity(String mobile) {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("param_mobile", mobile);
        // 1354 is the request code that onActivityResult checks to recognise the OTP result.
        startActivityForResult(intent, 1354);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as leaving the OTP screen with back, leaves the picked student
        // unlinked.
        if (requestCode == 1354 && resultCode == RESULT_OK) {
            // A recreated screen has no dialog: it was dismissed before the OTP screen opened.
            if (confirmDialog != null)
                confirmDialog.dismiss();
            String otpToken = data.getStringExtra("param_otp_token");
            // On success the presenter calls onChildLinked; on failure it handles the error
            // itself.
            presenter.linkStudent(selectedStudent.getStudentId(), otpToken);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears and collapses the search field whenever the screen leaves the foreground,
        // including when OtpActivity opens over it.
        resetSearchView();
    }

    private void resetSearchView() {
        sv_search.setQuery("", false);
        sv_search.clearFocus();
        sv_search.setIconified(true);
    }

    private void setupSearchListeners() {
        sv_search.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        // tv_search is a label that shows only while the SearchView is collapsed: opening hides it
        // and closing shows it again.
        sv_search.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search.setVisibility(View.GONE);
            }
        });
        sv_search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tv_search.setVisibility(View.VISIBLE);
                // Returning false lets SearchView carry on with its default close handling.
                return false;
            }
        });

        sv_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            private final long delayMillis = 500;
            private Timer queryTimer;

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Debounce typing: the search runs only after the text has stopped changing for the delay.
                if (queryTimer != null)
                    queryTimer.cancel();
                // A fresh Timer is made per keystroke, because a cancelled Timer cannot schedule
                // tasks again.
                queryTimer = new Timer();
                // Captured so the task cancels its own Timer even after queryTimer has moved on to
                // a newer one.
                final Timer timer = queryTimer;

                queryTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Ends the Timer's thread once its only task has run.
                        timer.cancel();
                        // The task runs on the Timer's thread, so the checks and UI work are
                        // posted to the main thread through searchHandler.
                        searchHandler.post(() -> {
                            // Input that is not alphanumeric shows a message and sends no request.
                            // A query shorter than 3 characters, or one typed without a
                            // network, clears the list instead of searching.
                            if (!CommonUtils.isAlphanumeric(query)) {
                                showInfo("Name/number only alpha-numeric !!");
                            } else if ((query.length() < 3) || !isNetworkConnected()) {
                                // Only the list is cleared; ll_no_results is toggled by
                                // showSearchResults alone.
                                searchAdapter.replaceItems(new ArrayList<>());
                            } else {
                                // Example: typing a, b and c quickly cancels the first two timers;
                                // 500 ms after c, "abc" passes both checks and is searched.
                                presenter.searchStudents(query);
                            }
                        });
                    }
                }, delayMillis);
                return true;
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onSearchClicked() {
        // Tapping the search row expands a collapsed SearchView and hides the label, as the
        // SearchView's own open click does; nothing happens when it is already expanded.
        if (sv_search.isIconified()) {
            tv_search.setVisibility(View.GONE);
            sv_search.setIconified(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon arrives as home and follows the same canGoBack rule as
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (canGoBack) {
                finish();
            } else {
                showInfo("Linking at least one child in mandatory !!");
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showSearchResults(ArrayList<StudentBaseModel> students) {
        searchAdapter.replaceItems(students);
        // The empty-state view appears only when the list ends up empty, e.g. a search that
        // returns 0 students.
        if (searchAdapter.getItemCount() < 1)
            ll_no_results.setVisibility(View.VISIBLE);
        else
            ll_no_results.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Without canGoBack, super is never called, so the press only shows a message and the
        // screen stays.
        if (canGoBack) {
            finish();
        } else {
            showInfo("Linking at least one child in mandatory !!");
        }
    }

    @Override
    public void onChildLinked() {
        // Appends the pick to the stored linked children before finishing, so a later visit finds
        // it in linkedStudents.
        presenter.saveStudent(selectedStudent);
        showMessage("Child linked Successfully !!");
        finish();
    }

    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Child Linked");
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter's isAttached checks drop any response that
        // arrives afterwards.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(StudentBaseModel item) {
        // Taps made offline are ignored without a message.
        if (isNetworkConnected()) {
            boolean isLinked = false;
            if (linkedStudents != null) {
                for (StudentBaseModel studentBaseModel : linkedStudents) {
                    if (studentBaseModel.getStudentId() == item.getStudentId()) {
                        isLinked = true;
                        break;
                    }
                }
            }
            if (isLinked) {
                showMessage("Student Already added");
            } else {
                // Stored before the dialog opens, because its Add action and the later OTP result
                // both read it.
                selectedStudent = item;
                showConfirmDialog();
            }
        }
    }
}
