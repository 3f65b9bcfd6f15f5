/*
 * Displays one student's result for a test. onCreate reads the test and batch models from the
 * intent extras, then injects the presenter, binds the views and attaches itself as the
 * presenter's view. loadTestData fills the toolbar and the fixed test details from testModel and
 * asks the presenter for stats, and the presenter later calls onStudentStatsLoaded, which fills
 * the score card and reveals it. The presenter also formats the start and end times shown in the
 * header. If either extra is missing, the screen closes at once and nothing is injected.
 */
package co.valmera.app.ui.student.testdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.student.StudentTestStats;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows one student's result for one test. It reuses the edit-marks presenter and view contract,
 * and the stats arrive through onStudentStatsLoaded after the fetch started in loadTestData.
 */
public class StudentTestPerformanceActivity extends BaseActivity implements EditTestMarksView {

    @BindView(R.id.tv_test_name)
    TextView tv_test_name;

    @BindView(R.id.tv_assignee_name)
    TextView tv_assignee_name;

    @BindView(R.id.tv_test_time)
    TextView tv_test_time;

    @BindView(R.id.tv_test_date)
    TextView tv_test_date;

    @BindView(R.id.ll_online_label)
    LinearLayout ll_online_label;

    @BindView(R.id.ll_offline_label)
    LinearLayout ll_offline_label;

    @BindView(R.id.common_layout_footer)
    View common_layout_footer;

    @Inject
    EditTestMarksMvpPresenter<EditTestMarksView> presenter;

    @BindView(R.id.tv_obtained_marks)
    TextView tv_obtained_marks;

    @BindView(R.id.tv_max_marks)
    TextView tv_max_marks;

    @BindView(R.id.tv_highest_obtained_marks)
    TextView tv_highest_obtained_marks;

    @BindView(R.id.tv_highest_max_marks)
    TextView tv_highest_max_marks;

    @BindView(R.id.tv_time_taken)
    TextView tv_time_taken;

    @BindView(R.id.tv_avg_time_taken)
    TextView tv_avg_time_taken;

    @BindView(R.id.tv_obtained_grade)
    TextView tv_obtained_grade;

    @BindView(R.id.tv_avg_grade)
    TextView tv_avg_grade;

    @BindView(R.id.btn_view_sol)
    Button btn_view_sol;

    @BindView(R.id.rl_student_test_time)
    RelativeLayout rl_student_test_time;

    @BindView(R.id.card_view)
    CardView card_view;

    /**
     * Read from the "param_test" extra; supplies the name, tutor, type, times and batch test id
     * used on this screen.
     */
    private TestBaseModel testModel;
    /**
     * Read from the "param_batch_details" extra; only its batch code is used, as the second key of
     * the stats request.
     */
    private BatchBaseModel batchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_test_performance);

        // Both extras must be non-null; each is read once to check it and once to keep it.
        if (getIntent() != null && getIntent().getParcelableExtra("param_test") != null && getIntent().getParcelableExtra("param_batch_details") != null) {
            testModel = getIntent().getParcelableExtra("param_test");
            batchModel = getIntent().getParcelableExtra("param_batch_details");

            // Must run before loadTestData, because that method calls the presenter and writes to
            // the bound views.
            injectAndBind();
            loadTestData();
        } else {
            showToast("Error showing stats !!\nTry again");
            finish();
        }
    }

    private void injectAndBind() {
        // Injection comes first, since presenter is null until this call and attachView below uses
        // it.
        getActivityComponent().inject(this);

        Unbinder unbinder = ButterKnife.bind(this);
        setUnbinder(unbinder);
        // The view is attached only after binding, so presenter callbacks such as onStudentStatsLoaded find
        // the fields set.
        presenter.attachView(this);
    }

    private void loadTestData() {
        setupToolbar();
        populateTestInfo();
        // The stats request is keyed by the batch test id and the batch code, and its result is
        // drawn by onStudentStatsLoaded.
        presenter.fetchStudentTestStats(testModel.getBatchTestId(), batchModel.getBatchCode());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Test Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void populateTestInfo() {

        // The time row is hidden only for offline tests; every other type shows it.
        if (testModel.getTestType() == AppConstants.TestType.Offline.getValue()) {
            rl_student_test_time.setVisibility(View.GONE);
        } else {
            rl_student_test_time.setVisibility(View.VISIBLE);
        }

        tv_test_name.setText(testModel.getTestName());
        tv_assignee_name.setText("by " + testModel.getTutorName());
        // The date view is always hidden; for CLP_CMS online tests the start and end go into
        // tv_test_time through formatDateTime instead.
        tv_test_date.setVisibility(View.GONE);

        if (testModel.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (testModel.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
                tv_test_time.setText(String.format(Locale.ENGLISH, "%s - %s", presenter.formatDateTime(testModel.getStartTime()), presenter.formatDateTime(testModel.getEndTime())));
            } else {
                tv_test_time.setText(String.format(Locale.ENGLISH, "Ends at %s", presenter.formatTime(testModel.getEndTime())));
            }

            ll_online_label.setVisibility(View.VISIBLE);
            ll_offline_label.setVisibility(View.GONE);
        } else {
            tv_test_time.setText(String.format(Locale.ENGLISH, "Starts at %s", presenter.formatTime(testModel.getStartTime())));

            ll_offline_label.setVisibility(View.VISIBLE);
            ll_online_label.setVisibility(View.GONE);
        }

        // The shared footer is always hidden on this screen.
        common_layout_footer.setVisibility(View.GONE);
    }

    @Override
    public void onStudentStatsLoaded(StudentTestStats stats) {

        // No scored marks means the student did not take the test
        if(stats.getScoredMarks() == null){
            tv_obtained_marks.setText("Absent");
            tv_max_marks.setVisibility(View.GONE);
            tv_obtained_grade.setText("-");
        } else {
            // Scores print with one decimal, so 42.66 shows as "42.7". Max marks are cast to int,
            // which truncates: 50.0 shows " /50" and 49.5 shows " /49".
            tv_obtained_marks.setText(String.format(Locale.US, "%.1f", stats.getScoredMarks()));
            tv_max_marks.setText(" /" + ((int) stats.getMaxMarks()));
            tv_obtained_grade.setText(stats.getStudentObtainedGrade().toUpperCase());
        }

        // The highest score, times and average grade are filled whether the student was absent or
        // not.
        tv_highest_obtained_marks.setText(String.format(Locale.US, "%.1f", stats.getMaxScoredMarks()));
        tv_highest_max_marks.setText(" /" + ((int) stats.getMaxMarks()));
        // Both times go through CommonUtils.timeToMinutes and print as a bare number with no unit.
        tv_time_taken.setText(String.valueOf(CommonUtils.timeToMinutes(stats.getStudentTimeTaken())));
        tv_avg_time_taken.setText(String.valueOf(CommonUtils.timeToMinutes(stats.getAvgTimeTaken())));
        tv_avg_grade.setText(stats.getAvgGrade().toUpperCase());


        // TextUtils.isEmpty is true for both null and "", so either hides the button.
        if (TextUtils.isEmpty(stats.getSolutionUrl())) {
            btn_view_sol.setVisibility(View.GONE);
        } else {
            btn_view_sol.setVisibility(View.VISIBLE);
        }

        // The listener is set even while the button is hidden. The lambda captures this stats
        // object, so a later load replaces it and the newest solution URL is the one opened.
        btn_view_sol.setOnClickListener(view -> {
            startActivity(new Intent(StudentTestPerformanceActivity.this, CMSWebviewActivity.class).putExtra("PARAM_CMS_URL", stats.getSolutionUrl()));
        });

        // The card is revealed only after every field above is set.
        card_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is injected only when both extras were present.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Hands the presenter this activity for the view contract.
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen directly.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
