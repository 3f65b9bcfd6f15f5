/*
 * Shows one question taken from the hosting activity by its index, in take or solutions mode.
 * newInstance stores the index and mode as arguments; onCreateView binds the views and attaches
 * the presenter, and setUp reads the question from the host, fills the paragraph and text, and
 * sets up the options adapter. Choosing an answer or toggling review writes straight into the
 * shared TestQuestion and then calls the host's onAnswerChanged. onDestroy detaches the presenter.
 */
package co.valmera.app.ui.student.cms.question;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.cms.test.TestQuestion;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.custom.MathJaxWebView;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * One question of a test, read from the host by its index: the paragraph it belongs to, its text
 * and options. While taking the test the student picks an option and may mark the question for
 * review; in the solutions the worked solution follows the question.
 */
public class SingleQuesFragment extends BaseFragment implements SingleQuesView {

    /**
     * The test-taking and solutions screens hold the questions.
     */
    public interface QuestionHost {
        /**
         * Returns the live question object, because the fragment and its adapter write answers and
         * review marks into it.
         */
        TestQuestion getQuestion(int index);

        /**
         * Called after every answer change and every review toggle.
         */
        void onAnswerChanged();
    }

    @Inject
    SingleQuesPresenter<SingleQuesView> presenter;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.ll_paragraph)
    View ll_paragraph;
    @BindView(R.id.tv_paragraph)
    MathJaxWebView tv_paragraph;
    @BindView(R.id.ll_timer)
    View ll_timer;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.ll_review)
    View ll_review;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_ques_text)
    MathJaxWebView tv_ques_text;
    @BindView(R.id.rv_options)
    RecyclerView rv_options;

    /**
     * The same instance the host holds; the options adapter and the review toggle both modify it.
     */
    private TestQuestion question;

    /**
     * Index and mode go in the arguments because those are restored when the system recreates the
     * fragment.
     */
    public static SingleQuesFragment newInstance(int index, boolean solutions) {
        Bundle args = new Bundle();
        args.putInt("PARAM_INDEX", index);
        args.putBoolean("PARAM_SOLUTIONS", solutions);
        SingleQuesFragment fragment = new SingleQuesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_question, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        boolean solutions = getArguments().getBoolean("PARAM_SOLUTIONS");
        // The cast requires the hosting activity to implement QuestionHost; otherwise it throws
        // ClassCastException.
        question = ((QuestionHost) getActivity()).getQuestion(getArguments().getInt("PARAM_INDEX"));
        ll_timer.setVisibility(View.GONE);
        // TextUtils.isEmpty covers both null and "", so either hides the paragraph block.
        if (TextUtils.isEmpty(question.getParagraph())) {
            ll_paragraph.setVisibility(View.GONE);
        } else {
            ll_paragraph.setVisibility(View.VISIBLE);
            tv_paragraph.setText(question.getParagraph());
        }
        // In solutions with a solution present, question and solution share one view joined by an
        // HTML rule; "Q" and "S" become "Q<hr/>S".
        tv_ques_text.setText(solutions && question.getSolution() != null
                ? question.getText() + "<hr/>" + question.getSolution() : question.getText());
        // The review control appears only while taking the test.
        ll_review.setVisibility(solutions ? View.GONE : View.VISIBLE);
        showReviewState();
        rv_options.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The method reference is bound to the activity now and becomes the Runnable the adapter
        // runs after each tap.
        rv_options.setAdapter(new OptionsAdapter(question, solutions, ((QuestionHost) getActivity())::onAnswerChanged));
    }

    @OnClick(R.id.ll_review)
    public void onReviewClicked() {
        // The flag is flipped on the shared question first, so the label and the host both see the
        // new state.
        question.setMarkedForReview(!question.isMarkedForReview());
        showReviewState();
        ((QuestionHost) getActivity()).onAnswerChanged();
    }

    private void showReviewState() {
        // The label offers the opposite of the current state: unmark when marked, mark otherwise.
        tv_review.setText(question.isMarkedForReview() ? R.string.unmark_review_student : R.string.mark_review_student);
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
