/*
 * Loads and shows a CMS test's instructions and sections, then starts the test. onCreate reads the
 * test id and token from the intent, hides the instructions block and asks the presenter to load.
 * showTestInstructions reveals the block, fills name, question count, duration and HTML
 * instructions, and lists the sections through the nested adapter. The attempt button passes the
 * same id and token to TestTakingActivity and finishes this screen, so going back from the test
 * skips the instructions. onDestroy detaches the presenter.
 */
package co.valmera.app.ui.student.cms.instructions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.cms.test.TestInstructions;
import co.valmera.app.data.model.cms.test.TestSection;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Instructions of an online (CMS) test before it starts. Opened with "PARAM_TEST_ID" and the CMS
 * access token "PARAM_CMS_ACT"; attempting the test hands both to TestTakingActivity.
 */
public class InstructionsActivity extends BaseActivity implements InstructionsView {

    @Inject
    InstructionsPresenter<InstructionsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_test_name)
    TextView tv_test_name;
    @BindView(R.id.tv_num_ques)
    TextView tv_num_ques;
    @BindView(R.id.tv_test_duration)
    TextView tv_test_duration;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.btn_attempt_test)
    Button btn_attempt_test;
    @BindView(R.id.tv_sections_label)
    TextView tv_sections_label;
    @BindView(R.id.rv_sections)
    RecyclerView rv_sections;
    @BindView(R.id.ll_instructions)
    LinearLayout ll_instructions;

    /**
     * Both are kept from the intent so the attempt button can pass them on unchanged.
     */
    private String testId;
    private String cmsToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_instructions);
        testId = getIntent().getStringExtra("PARAM_TEST_ID");
        cmsToken = getIntent().getStringExtra("PARAM_CMS_ACT");
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar(toolbar);
        // The block stays hidden until data arrives, so nothing half-filled shows while loading or
        // after a failed load.
        ll_instructions.setVisibility(View.GONE);
        presenter.loadTestInstructions(cmsToken, testId);
    }

    @Override
    public void showTestInstructions(TestInstructions instructions) {
        ll_instructions.setVisibility(View.VISIBLE);
        tv_test_name.setText(instructions.getName());
        // Locale.ENGLISH fixes the digit style whatever the device locale; for example 30 gives
        // "30 Questions".
        tv_num_ques.setText(String.format(Locale.ENGLISH, "%d Questions", instructions.getTotalQuestions()));
        tv_test_duration.setText(String.format(Locale.ENGLISH, "%d Minutes", instructions.getDuration()));
        // Null instructions become an empty string so Html.fromHtml always gets text, and the
        // markup is rendered as styled text.
        tv_instructions.setText(Html.fromHtml(instructions.getInstructions() == null ? "" : instructions.getInstructions()));
        // Null sections become an empty list, which hides the label and gives an adapter with zero
        // rows.
        ArrayList<TestSection> sections = instructions.getSections() == null ? new ArrayList<>() : instructions.getSections();
        tv_sections_label.setVisibility(sections.isEmpty() ? View.GONE : View.VISIBLE);
        // The layout manager and adapter are replaced each time this runs, so a second call shows
        // the new sections only.
        rv_sections.setLayoutManager(new LinearLayoutManager(this));
        rv_sections.setAdapter(new SectionsAdapter(sections));
    }

    @OnClick(R.id.btn_attempt_test)
    public void onAttemptTestClicked() {
        startActivity(new Intent(this, TestTakingActivity.class)
                .putExtra("PARAM_TEST_ID", testId)
                .putExtra("PARAM_CMS_ACT", cmsToken));
        // Finishing after starting the test removes this screen from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    /**
     * One row per section: its name and number of questions.
     */
    static class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<TestSection> sections;

        /**
         * The adapter keeps the caller's list itself, so later changes to it reach the rows only
         * after a notify.
         */
        SectionsAdapter(ArrayList<TestSection> sections) {
            this.sections = sections;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because ViewHolder is abstract; the platform layout
            // simple_list_item_1 supplies one TextView with the id text1.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // For example, a section named "Physics" with 25 questions shows "Physics (25
            // questions)".
            TestSection section = sections.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                    String.format(Locale.ENGLISH, "%s (%d questions)", section.getName(), section.getTotalQuestions()));
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }
    }
}
