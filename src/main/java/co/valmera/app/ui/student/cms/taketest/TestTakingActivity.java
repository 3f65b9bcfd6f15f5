/*
 * Runs one test attempt from loading to submission. onCreate stores the test id and CMS token and
 * asks the presenter to start the test. showTestDetails receives the test, flattens its sections
 * into parallel question and section lists, builds the number strip and starts the countdown.
 * Every question change goes through showQuestion. Submission comes from the button or from the
 * timer running out, both through submit, and the result goes on to TestReportActivity as JSON
 * before this screen closes.
 */
package co.valmera.app.ui.student.cms.taketest;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.SingleTest;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.app.data.model.cms.test.TestSection;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.cms.custom.ScrollCenterLayoutManager;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.zenith.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Takes an online test question by question. The test starts on the server when the screen opens
 * ("PARAM_TEST_ID", CMS token "PARAM_CMS_ACT"); the timer counts down its duration and submits
 * when it runs out, as does the submit button. The result opens TestReportActivity.
 */
public class TestTakingActivity extends BaseActivity implements TestTakingView, SingleQuesFragment.QuestionHost {

    @Inject
    TestTakingPresenter<TestTakingView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_timer)
    View ll_timer;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.ll_section)
    View ll_section;
    @BindView(R.id.tv_section)
    TextView tv_section;
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;
    @BindView(R.id.frame_ques_container)
    FrameLayout frame_ques_container;
    @BindView(R.id.ll_prev)
    View ll_prev;
    @BindView(R.id.iv_prev)
    ImageView iv_prev;
    @BindView(R.id.tv_prev)
    TextView tv_prev;
    @BindView(R.id.ll_next)
    View ll_next;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private String testId;
    private String cmsToken;
    private SingleTest test;
    /**
     * Shared with numberAdapter by reference. It holds the same TestQuestion objects as test, so
     * answers set on them are what the presenter reads when submitting.
     */
    private final ArrayList<TestQuestion> questions = new ArrayList<>();
    /**
     * The section of each question, by index.
     */
    private final ArrayList<TestSection> questionSections = new ArrayList<>();
    private QuestionNumberAdapter numberAdapter;
    private int current;
    /**
     * The elapsedRealtime value taken when the questions were loaded, so the network wait before
     * that is not counted in the time taken.
     */
    private long startedAt;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_taking);
        testId = getIntent().getStringExtra("PARAM_TEST_ID");
        cmsToken = getIntent().getStringExtra("PARAM_CMS_ACT");
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        // Runs after attachView, because the presenter delivers the test back to this view.
        presenter.showAlert(cmsToken, testId);
    }

    @Override
    public void showTestDetails(TestGetResponse response) {
        test = response.getSingleTest();
        getSupportActionBar().setTitle(test.getName());
        for (TestSection section : test.getSections()) {
            for (TestQuestion question : section.getQuestions()) {
                questions.add(question);
                // Added in step with questions, so index i in both lists names the same question
                // and its section. showQuestion and the section menu rely on that.
                questionSections.add(section);
            }
        }
        numberAdapter = new QuestionNumberAdapter(questions, false, this::showQuestion);
        rv_questions.setLayoutManager(new ScrollCenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_questions.setAdapter(numberAdapter);
        startedAt = SystemClock.elapsedRealtime();
        // getDuration is in minutes: 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        startTimer(test.getDuration() * 60 * 1000L);
        if (!questions.isEmpty()) {
            showQuestion(0);
        }
    }

    private void startTimer(long millis) {
        // Ticks once a second. onFinish submits by itself, so the test is sent even without a tap.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // left = 95,400 ms gives 95 s, shown as "01:35".
                long seconds = left / 1000;
                tv_timer.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                tv_timer.setText("00:00");
                showMessage("Time up, submitting the test");
                submit();
            }
        }.start();
    }

    private void showQuestion(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_ques_container, SingleQuesFragment.newInstance(index, false))
                .commit();
        tv_section.setText(questionSections.get(index).getName());
        // On the first question, prev stays in place but is disabled and dimmed. On the last
        // question, next is removed from the layout.
        ll_prev.setEnabled(index > 0);
        ll_prev.setAlpha(index > 0 ? 1f : 0.4f);
        ll_next.setVisibility(index < questions.size() - 1 ? View.VISIBLE : View.GONE);
        numberAdapter.setCurrent(index);
        rv_questions.smoothScrollToPosition(index);
    }

    @Override
    public TestQuestion getQuestion(int index) {
        return questions.get(index);
    }

    @Override
    public void onAnswerChanged() {
        // A full rebind, so the answered question's number takes its new colour.
        numberAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_prev)
    public void onPrevClicked() {
        if (current > 0) {
            showQuestion(current - 1);
        }
    }

    @OnClick(R.id.ll_next)
    public void onNextClicked() {
        if (current < questions.size() - 1) {
            showQuestion(current + 1);
        }
    }

    /**
     * Jumps to the first question of the picked section.
     */
    @OnClick(R.id.ll_section)
    public void onSectionsClicked() {
        if (test == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(this, ll_section);
        // Each menu item's id is its section index, and the click handler uses that id to find the
        // section again.
        for (int i = 0; i < test.getSections().size(); i++) {
            menu.getMenu().add(0, i, i, test.getSections().get(i).getName());
        }
        menu.setOnMenuItemClickListener(item -> {
            // indexOf gives the first question whose section matches. A section with no questions
            // gives -1, and nothing happens.
            int first = questionSections.indexOf(test.getSections().get(item.getItemId()));
            if (first >= 0) {
                showQuestion(first);
            }
            return true;
        });
        menu.show();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        // test stays null until the details arrive, and so does timer, which submit cancels.
        if (test != null) {
            submit();
        }
    }

    private void submit() {
        timer.cancel();
        // Whole seconds since loading: 754,300 ms elapsed sends 754.
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        presenter.startTest(testId, test, test.getName(), seconds, test.getMaxMarks());
    }

    @Override
    public void showSubmitResult(SubmitTestResponse.SubmitTestData data) {
        startActivity(new Intent(this, TestReportActivity.class)
                .putExtra("PARAM_TEST_ID", testId)
                .putExtra("PARAM_CMS_ACT", cmsToken)
                .putExtra("PARAM_TEST_NAME", test.getName())
                .putExtra("PARAM_RESULT", new Gson().toJson(data)));
        // Finishing takes the submitted test off the back stack, so going back from the report
        // does not return to it.
        finish();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
