/*
 * Lets a tutor add students to a batch, or a parent when the launch extra param_add_type is 5, by
 * opening contact, manual-entry or sign-up screens and passing the batch to them. onCreate binds
 * views and attaches the presenter before it reads the intent. setupViews then sets up the toolbar
 * and, in student mode, loads the batch's current students page by page as the outer scroll view
 * reaches its bottom. Results from child screens either reload the list or close this screen.
 * finishWithResult returns the latest added-students list to the caller.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddStudentsActivity extends BaseActivity implements StudentsMvpView {

    @Inject
    StudentsMvpPresenter<StudentsMvpView> presenter;

    @BindView(R.id.tv_share_batch_url)
    TextView tv_share_batch_url;

    @BindView(R.id.tv_tap_copy_batch_url)
    TextView tv_tap_copy_batch_url;

    @BindView(R.id.layout_add_from_contacts)
    LinearLayout layout_add_from_contacts;

    @BindView(R.id.layout_add_manually)
    LinearLayout layout_add_manually;

    @BindView(R.id.rv_students)
    RecyclerView rv_students;

    @BindView(R.id.tv_students_count)
    TextView tv_students_count;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.layout_add_from_signups)
    View layout_add_from_signups;

    private BatchBaseModel batch;
    private BatchStudentsAdapter adapter;
    /**
     * Read from param_add_type: 5 gives the parent flow, with the "Add Parent" title and the list
     * hidden. Other values give the student flow, but the back button and the child-screen
     * handlers treat only 4 as student mode.
     */
    private int addType;
    /**
     * Holds the list most recently returned by a contacts or manual-entry screen. Each successful
     * result replaces it rather than appending to it, and finishWithResult hands this list back.
     */
    private ArrayList<StudentBaseModel> addedStudents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_students);

        // This must run before setupViews, which uses the bound views and the presenter. It runs
        // even when the intent is incomplete, so the onDetach in onDestroy has a matching
        // onAttach.
        injectDependencies();

        // check intent
        if (getIntent() != null && getIntent().getParcelableExtra("param_batch_details") != null && getIntent().hasExtra("param_add_type")) {
            batch = getIntent().getParcelableExtra("param_batch_details");
            addType = getIntent().getIntExtra("param_add_type", 4);
            setupViews();
        } else {
            // Without both the batch and the add type there is nothing to show, so the screen
            // closes at once.
            finish();
        }
    }

    private void injectDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.onAttach(AddStudentsActivity.this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    private void setupViews() {

        // setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (addType == 5) {
            getSupportActionBar().setTitle("Add Parent");
        } else {
            getSupportActionBar().setTitle("Add Students");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The shareable link is a fixed prefix plus the batch code. The copy tap reads this text
        // back from the view.
        tv_share_batch_url.setText("batchapp.example/" + batch.getBatchCode());

        // recycler
        rv_students.setHasFixedSize(true);
        // With nested scrolling off, the list is laid out in full inside the NestedScrollView.
        // Paging therefore follows the outer view's scroll position rather than the RecyclerView's
        // own.
        ViewCompat.setNestedScrollingEnabled(rv_students, false);
        rv_students.setLayoutManager(new LinearLayoutManager(this));
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // load the next page once the list has been scrolled to its bottom
                if (nestedScrollView.findViewById(R.id.rv_students).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()) == 0
                        && !presenter.getLoading() && presenter.hasMore()) {
                    // The difference is zero when the list's bottom edge meets the viewport's
                    // bottom. For example, a list bottom of 2400, a view height of 1600 and a
                    // scrollY of 800 give 0. The loading and hasMore checks keep continued
                    // scrolling from sending overlapping or needless requests.
                    loadStudents(false);
                }
            }
        });
        // The adapter must exist before loadStudents, because its clean path calls
        // adapter.clear().
        setupAdapter();

        // the students list is only shown when adding students
        if (addType == 5) {
            tv_students_count.setVisibility(View.GONE);
            rv_students.setVisibility(View.GONE);
            layout_add_from_signups.setVisibility(View.GONE);
        } else {
            tv_students_count.setVisibility(View.VISIBLE);
            rv_students.setVisibility(View.VISIBLE);
            layout_add_from_signups.setVisibility(View.VISIBLE);
            // Only student mode fetches a first page.
            loadStudents(true);
        }
    }

    private void setupAdapter() {
        // The adapter starts empty, and showStudents appends each page to it.
        adapter = new BatchStudentsAdapter(this, new ArrayList<>(), 98);
        rv_students.setAdapter(adapter);
    }

    private void loadStudents(boolean isClean) {
        if (isClean) {
            // A clean load empties the list and restarts the presenter's paging with resetOffset
            // and hasMore set to true. A paging load skips this step and continues from the
            // presenter's current position.
            adapter.clear();
            presenter.resetOffset();
            presenter.setHasMore(true);
        }
        // This always asks for the batch's current-status students. The view method
        // showStudents(StudentList) forwards each response into the private overload.
        presenter.loadStudents(batch.getBatchCode(), AppConstants.BatchStatus.CURRENT.getValue());
    }

    private void showStudents(ArrayList<StudentBaseModel> students, int totalStudents) {
        // This appends, so successive pages build up until a clean load clears the adapter.
        adapter.addStudents(students);

        if (adapter.getItemCount() > 0) {
            tv_students_count.setVisibility(View.VISIBLE);
            // The label shows the total passed in, not the number of rows loaded. With 20 rows
            // loaded and totalStudents 45, it reads "45 students".
            tv_students_count.setText(String.format("%s students", totalStudents));
        } else {
            tv_students_count.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_tap_copy_batch_url)
    public void onTapBatchCodeClicked() {
        // Copies whatever the share text view currently shows, which is the link built in
        // setupViews.
        CommonUtils.copyToClipboard(this, String.valueOf(tv_share_batch_url.getText()));
    }

    @OnClick(R.id.layout_add_manually)
    public void onAddContactManuallyClicked() {
        Intent intent = new Intent(this, AddContactManuallyActivity.class);
        intent.putExtra("param_batch_details", batch);
        // Only 4 is forwarded as the student flow. Every other mode is sent as 5, along with the
        // student id.
        if(addType == 4){
            intent.putExtra("param_add_type", 4);
        } else {
            // A missing or zero param_student_id is not forwarded, so the child screen gets no
            // such extra.
            int studentId = getIntent().getIntExtra("param_student_id", 0);
            if (studentId != 0) {
                intent.putExtra("param_student_id", getIntent().getIntExtra("param_student_id", 0));
            }
            intent.putExtra("param_add_type", 5);
        }
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.layout_add_from_contacts)
    public void onAddFromContactsClicked() {
        Intent intent;
        // Student mode opens the student contacts screen. Otherwise the parent contacts screen
        // opens and also gets the student id when it is nonzero. Both paths use request code 101,
        // which onActivityResult handles.
        if(addType == 4) {
            intent = new Intent(this, AddStudentFromContactsActivity.class);
            intent.putExtra("param_batch_details", batch);
            startActivityForResult(intent, 101);
        } else {
            intent = new Intent(this, AddParentFromContactsActivity.class);
            intent.putExtra("param_batch_details", batch);
            int studentId = getIntent().getIntExtra("param_student_id", 0);
            if (studentId != 0) {
                intent.putExtra("param_student_id", getIntent().getIntExtra("param_student_id", 0));
            }
            startActivityForResult(intent, 101);
        }
    }

    @OnClick(R.id.layout_add_from_signups)
    public void onAddFromSignUpsClicked() {
        // Request code 102 makes a successful return reload the list rather than record added
        // students.
        startActivityForResult(new Intent(this, SignUpsActivity.class)
                .putExtra("PARAM_VIEW_TYPE", 70)
                .putExtra("PARAM_BATCH_CODE", batch.getBatchCode()), 102);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;

        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow returns RESULT_OK with addedStudents in either mode.
            finishWithResult();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void onBackPressed() {
        // In student mode, back also returns the added students. In other modes the default back
        // behaviour runs, and this screen sets no result.
        if (addType == 4) {
            finishWithResult();
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        // Until a child screen returns a list, addedStudents is null and the extra carries null.
        returnIntent.putParcelableArrayListExtra("param_added_students", addedStudents);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // save students added and load again
                if (addType == 4) {
                    // Replaces the saved list with the child's result, then reloads from the first
                    // page so the new students appear.
                    addedStudents = data.getParcelableArrayListExtra("param_added_students");
                    loadStudents(true);
                } else {
                    // In parent mode a successful add ends this screen at once and passes
                    // RESULT_OK back.
                    finishWithResult();
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // load students again
                loadStudents(true);
            }
        }
    }

    @Override
    public void showStudents(StudentListModel.StudentList response) {
        // Splits the presenter response into the page of students and the overall count.
        showStudents(response.getStudents(), response.getStudentsCount());
    }

    @Override
    public void showRequestResult(boolean result) {

    }

    @Override
    public void onStudentsChanged() {
    }
}
