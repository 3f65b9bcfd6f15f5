/*
 * Shows the solutions of one test attempt. onCreate asks the presenter for them with three intent
 * extras, and the presenter answers through showSolutions. That method flattens every section's
 * questions into one list in section order and builds the number strip over that list.
 * showQuestion is the one place that changes the shown question: it swaps the question fragment,
 * updates the prev/next buttons and moves the strip's highlight. The fragment is created with an
 * index, and getQuestion serves the question at that index from the same list.
 */
package co.valmera.app.ui.student.cms.solutions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.app.data.model.cms.test.TestSection;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.cms.custom.ScrollCenterLayoutManager;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.taketest.QuestionNumberAdapter;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The solutions of a submitted online test, question by question: the student's answer against
 * the correct one and the worked solution. Opened with "PARAM_TEST_ID", "PARAM_STUDENT_TEST_ID"
 * and the CMS token "PARAM_CMS_ACT".
 */
public class SolutionsActivity extends BaseActivity implements SolutionsView, SingleQuesFragment.QuestionHost {

    @Inject
    SolutionsPresenter<SolutionsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Shared by reference with numberAdapter, so index i here is position i in the strip.
     */
    private final ArrayList<TestQuestion> questions = new ArrayList<>();
    private QuestionNumberAdapter numberAdapter;
    /**
     * Index of the question on screen. It stays 0 until a question is shown.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_solutions);
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("PARAM_TEST_NAME"));
        // The presenter passes these on as the CMS token, the test and the student's attempt.
        presenter.fetchSolutions(getIntent().getStringExtra("PARAM_CMS_ACT"),
                getIntent().getStringExtra("PARAM_TEST_ID"), getIntent().getStringExtra("PARAM_STUDENT_TEST_ID"));
    }

    @Override
    public void showSolutions(TestSolutionResponse.TestSolutionData response) {
        for (TestSection section : response.getSections()) {
            questions.addAll(section.getQuestions());
        }
        numberAdapter = new QuestionNumberAdapter(questions, true, this::showQuestion);
        rv_questions.setLayoutManager(new ScrollCenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_questions.setAdapter(numberAdapter);
        // A response with no questions leaves the strip empty and shows no fragment.
        if (!questions.isEmpty()) {
            showQuestion(0);
        }
    }

    private void showQuestion(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_ques_container, SingleQuesFragment.newInstance(index, true))
                .commit();
        // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift at the
        // ends. With 5 questions, index 0 hides prev and index 4 hides next.
        ll_prev.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        ll_next.setVisibility(index < questions.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // Needs numberAdapter, which exists only after showSolutions has run. The adapter's taps
        // and the guarded prev/next clicks can only reach this point after that.
        numberAdapter.setCurrent(index);
        rv_questions.smoothScrollToPosition(index);
    }

    @Override
    public TestQuestion getQuestion(int index) {
        return questions.get(index);
    }

    @Override
    public void onAnswerChanged() {
    }

    @OnClick(R.id.ll_prev)
    public void onPrevClicked() {
        if (current > 0) {
            showQuestion(current - 1);
        }
    }

    @OnClick(R.id.ll_next)
    public void onNextClicked() {
        // Before the solutions arrive the list is empty, so size - 1 is -1. This guard then also
        // keeps clicks from reaching showQuestion while numberAdapter is still null.
        if (current < questions.size() - 1) {
            showQuestion(current + 1);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
