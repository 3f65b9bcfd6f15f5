/*
 * Shows the outcome of a submitted test. onCreate reads the test name and the result JSON from the
 * launching intent, parses the result once into the result field, and fills the time, score and
 * answer-count views from it. The solutions button forwards the test id, CMS token and name from
 * the same intent to SolutionsActivity, plus the student test id taken from the parsed result. The
 * presenter is only attached and detached here.
 */
package co.valmera.app.ui.student.cms.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.zenith.R;

import com.google.gson.Gson;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The result of a submitted online test ("PARAM_RESULT", the evaluation as JSON): time taken,
 * score and the answer counts, with the way to its solutions.
 */
public class TestReportActivity extends BaseActivity implements TestReportView {

    @Inject
    TestReportPresenter<TestReportView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time_taken)
    TextView tv_time_taken;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_correct_answers)
    TextView tv_correct_answers;
    @BindView(R.id.tv_incorrect_answers)
    TextView tv_incorrect_answers;
    @BindView(R.id.tv_unanswered_answers)
    TextView tv_unanswered_answers;
    @BindView(R.id.ll_check_solutions)
    View ll_check_solutions;

    private SubmitTestResponse.SubmitTestData result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report);
        setUnbinder(ButterKnife.bind(this));
        // Injection has to come before attachView on the next line, because presenter is null
        // until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("PARAM_TEST_NAME"));
        // The extra is the JSON that TestTakingActivity writes with Gson.toJson, so parsing it
        // back gives the SubmitTestData that the lines below read.
        result = new Gson().fromJson(getIntent().getStringExtra("PARAM_RESULT"), SubmitTestResponse.SubmitTestData.class);
        // timeTaken is in seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as "2 min 5
        // sec". Locale.ENGLISH keeps the digits Western whatever the device locale.
        tv_time_taken.setText(String.format(Locale.ENGLISH, "%d min %d sec", result.getTimeTaken() / 60, result.getTimeTaken() % 60));
        tv_score.setText(String.format(Locale.ENGLISH, "%d / %d", result.getScore(), result.getMaxMarks()));
        tv_correct_answers.setText(String.valueOf(result.getCorrect()));
        tv_incorrect_answers.setText(String.valueOf(result.getIncorrect()));
        tv_unanswered_answers.setText(String.valueOf(result.getUnanswered()));
    }

    @OnClick(R.id.btn_check_solutions)
    public void onCheckSolutionsClicked() {
        // studentTestId comes from the result, not from the intent. SolutionsActivity needs it
        // together with the test id to fetch this attempt's solutions.
        startActivity(new Intent(this, SolutionsActivity.class)
                .putExtra("PARAM_TEST_ID", getIntent().getStringExtra("PARAM_TEST_ID"))
                .putExtra("PARAM_CMS_ACT", getIntent().getStringExtra("PARAM_CMS_ACT"))
                .putExtra("PARAM_STUDENT_TEST_ID", result.getStudentTestId())
                .putExtra("PARAM_TEST_NAME", getIntent().getStringExtra("PARAM_TEST_NAME")));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
