/*
 * Shows one homework of a batch. onCreate binds the views, injects and attaches the presenter,
 * then asks it to load the homework named by the intent extras; the presenter calls back
 * showHomeworkDetail, which fills the text views. The toolbar's up arrow closes the screen, and
 * onDestroy detaches the presenter.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * One homework of a batch as a student or parent sees it, opened with "PARAM_BATCH_CODE" and
 * "PARAM_HOMEWORK_ID": topic, notes, who assigned it, the submission date and the attachments'
 * count.
 */
public class StudentHomeworkDetailActivity extends BaseActivity implements StudentHomeworkDetailView {

    @Inject
    StudentHomeworkDetailPresenter<StudentHomeworkDetailView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.tv_assignee_name)
    TextView tv_assignee_name;
    @BindView(R.id.tv_submission_date)
    TextView tv_submission_date;
    @BindView(R.id.tv_attachments)
    TextView tv_attachments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_homework_detail);
        // Views are bound before the presenter is attached and the load starts, so the fields are
        // set before any callback can write to them.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing homework id arrives as -1 and a missing batch code as null; both go to the
        // presenter unchecked.
        presenter.loadHomeworkDetail(getIntent().getStringExtra("PARAM_BATCH_CODE"), getIntent().getIntExtra("PARAM_HOMEWORK_ID", -1));
    }

    @Override
    public void showHomeworkDetail(HomeworkDetail homework) {
        tv_topic.setText(homework.getTopic());
        tv_notes.setText(homework.getNotes());
        // A null tutor gives an empty line rather than calling getName on null.
        tv_assignee_name.setText(homework.getAssignedByTutor() == null ? "" : "by " + homework.getAssignedByTutor().getName());
        // The submission date is read as milliseconds and formatted with the pattern "dd MMM
        // yyyy": two-digit day, short month name, four-digit year.
        tv_submission_date.setText("Submit by " + CommonUtils.formatMillis(homework.getSubmissionDate(), "dd MMM yyyy"));
        // A null attachment list counts as zero, so the text reads "0 attachments" rather than
        // failing on size().
        tv_attachments.setText(String.format(Locale.ENGLISH, "%d attachments",
                homework.getAttachmentList() == null ? 0 : homework.getAttachmentList().size()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to the previous
        // screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that is destroyed before injection ever set the
        // presenter.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
