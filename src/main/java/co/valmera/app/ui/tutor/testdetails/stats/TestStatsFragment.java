/*
 * Shows a test's summary for a batch: its header details, and, when at least one student appeared,
 * aggregate numbers, a grade pie chart and a sortable list of student marks. newInstance packs the
 * test, batch, stats and online flag into the arguments, and setUp unpacks them. setUp runs from
 * onCreateView only after view binding, injection and presenter attachment, so the views and the
 * presenter exist before anything uses them. The host activity must implement
 * OnFragmentInteractionListener, which handles edit permission and navigation. The presenter
 * formats times, is attached on view creation and is detached in onDestroy.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.TestGrades;
import co.valmera.app.data.model.tests.student.StudentTestStats;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.chart.GradePieChart;
import co.valmera.app.ui.tutor.testdetails.StudentMarkAdapter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

import javax.inject.Inject;

public class TestStatsFragment extends BaseFragment implements EditTestMarksView {
    public static final String TAG = TestStatsFragment.class.getSimpleName();

    /**
     * The host activity provides this contract. onEditMarksClicked asks isEditAllowed first, then
     * isBatchOwner, and calls openEditMarks only when both return true.
     */
    public interface OnFragmentInteractionListener {
        boolean isEditAllowed();

        boolean isBatchOwner();

        void openEditMarks();
    }

    private BatchStats batchStats;
    /**
     * Created only when stats exist with at least one appeared student. It stays null otherwise,
     * which is why both sort handlers check it.
     */
    private StudentMarkAdapter marksAdapter;

    @Inject
    EditTestMarksMvpPresenter<EditTestMarksView> presenter;

    @BindView(R.id.ll_online_label)
    LinearLayout ll_online_label;

    @BindView(R.id.ll_offline_label)
    LinearLayout ll_offline_label;

    @BindView(R.id.common_layout_footer)
    View common_layout_footer;

    @BindView(R.id.tv_no_stats)
    TextView tv_no_stats;

    @BindView(R.id.rv_students_marks)
    RecyclerView rv_students_marks;

    @BindView(R.id.chart_batch_test_stats)
    PieChart chart_batch_test_stats;

    @BindView(R.id.tv_avg_grade)
    TextView tv_avg_grade;

    @BindView(R.id.tv_total_marks)
    TextView tv_total_marks;

    @BindView(R.id.tv_avg_marks)
    TextView tv_avg_marks;

    @BindView(R.id.tv_test_name)
    TextView tv_test_name;

    @BindView(R.id.tv_assignee_name)
    TextView tv_assignee_name;

    @BindView(R.id.tv_test_time)
    TextView tv_test_time;

    @BindView(R.id.tv_test_date)
    TextView tv_test_date;

    @BindView(R.id.tv_avg_time_taken)
    TextView tv_avg_time_taken;

    @BindView(R.id.tv_total_students)
    TextView tv_total_students;

    @BindView(R.id.tv_appeared_students)
    TextView tv_appeared_students;

    @BindView(R.id.b_edit_marks)
    Button b_edit_marks;

    @BindView(R.id.ll_stats)
    LinearLayout ll_stats;

    @BindView(R.id.rl_online_data)
    RelativeLayout rl_online_data;

    @BindView(R.id.ll_students)
    View ll_students;

    @BindView(R.id.ll_score)
    View ll_score;

    private TestBaseModel test;
    private BatchBaseModel batch;
    private OnFragmentInteractionListener listener;
    private boolean isOnlineTest;

    /**
     * The keys written here must match those read in setUp. Keeping the values in the arguments
     * bundle lets them come back when the system recreates the fragment.
     */
    public static TestStatsFragment newInstance(BatchBaseModel batch, BatchStats stats, TestBaseModel test, boolean isOnlineTest) {
        TestStatsFragment fragment = new TestStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_test_stats", stats);
        args.putBoolean("param_is_online_test", isOnlineTest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_stats, container, false);
        setupView(view);
        return view;
    }

    private void setupView(View view) {
        // The order matters: setUp reads bound views and calls the presenter for time formatting,
        // so binding, injection and attachment must all happen before it.
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);

        presenter.attachView(this);

        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        test = getArguments().getParcelable("param_test");
        batch = getArguments().getParcelable("param_batch_details");
        batchStats = getArguments().getParcelable("param_test_stats");
        isOnlineTest = getArguments().getBoolean("param_is_online_test");
        // Turns off the list's own nested scrolling so it moves with the enclosing scrolling
        // layout instead of scrolling separately.
        ViewCompat.setNestedScrollingEnabled(rv_students_marks, false);
        // Test details are filled in whether or not stats exist, so test must be non-null here.
        setupTestInfo();
        // Null stats, or stats where no student appeared, show only the no-stats message. For
        // example, 0 appeared out of 30 hides the whole stats block.
        if (batchStats != null && batchStats.getAppearedStudents() > 0) {
            setupStats();
            setupChart();
            setupStudentsList();
            ll_stats.setVisibility(View.VISIBLE);
            tv_no_stats.setVisibility(View.GONE);
            // Online tests hide the edit-marks button and show the online-data section. Offline
            // tests do the reverse.
            if (isOnlineTest){
                b_edit_marks.setVisibility(View.GONE);
                rl_online_data.setVisibility(View.VISIBLE);
            }else {
                b_edit_marks.setVisibility(View.VISIBLE);
                rl_online_data.setVisibility(View.GONE);
            }
        } else {
            ll_stats.setVisibility(View.GONE);
            tv_no_stats.setVisibility(View.VISIBLE);
        }
    }

    private void setupStudentsList() {
        marksAdapter = new StudentMarkAdapter(getActivity(), batchStats.getStudents(), presenter, false);
        rv_students_marks.setHasFixedSize(true);
        rv_students_marks.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_students_marks.setAdapter(marksAdapter);
    }

    private void setupTestInfo() {
        tv_test_name.setText(test.getTestName());
        tv_assignee_name.setText("by " + test.getTutorName());
        tv_test_date.setVisibility(View.GONE);
        // There are three cases. An online test of the CLP_CMS type shows a start–end range with
        // full date-times. Any other online test shows "Ends at" with the end time only. An
        // offline test shows "Starts at" with the start time. The separate date view is hidden in
        // every case.
        if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (test.getOnlineTestType() ==  AppConstants.OnlineTestType.CLP_CMS.getValue()){
                String date = presenter.formatDateTime(test.getStartTime());
                tv_test_time.setText(String.format(Locale.ENGLISH, "%s - %s", date, presenter.formatDateTime(test.getEndTime())));
            }else {
                tv_test_time.setText(String.format(Locale.ENGLISH, "Ends at %s", presenter.formatTime(test.getEndTime())));
            }
            ll_online_label.setVisibility(View.VISIBLE);
            ll_offline_label.setVisibility(View.GONE);

        } else {
            tv_test_time.setText(String.format(Locale.ENGLISH, "Starts at %s", presenter.formatTime(test.getStartTime())));
            ll_offline_label.setVisibility(View.VISIBLE);
            ll_online_label.setVisibility(View.GONE);
        }
        // The footer is hidden for every test type.
        common_layout_footer.setVisibility(View.GONE);

    }

    private void setupStats() {
        tv_appeared_students.setText(String.valueOf(batchStats.getAppearedStudents()));
        // The leading " /" lets the appeared and total views read together, for example "25 /30".
        tv_total_students.setText(" /" + String.valueOf(batchStats.getTotalStudents()));
        tv_avg_time_taken.setText(String.valueOf(CommonUtils.timeToMinutes(batchStats.getAvgTimeTaken())));
        // Locale.US forces a dot as the decimal separator, and the value is rounded to one place,
        // so 17.456 shows as "17.5".
        tv_avg_marks.setText(String.format(Locale.US, "%.1f", batchStats.getAvgMarks()));
        // The cast truncates rather than rounds: 50.0 shows as "50" and 49.9 shows as "49".
        tv_total_marks.setText(" /" + String.valueOf((int) batchStats.getMaxMarks()));
        tv_avg_grade.setText(batchStats.getAvgGrade());
    }

    private void setupChart() {
        GradePieChart chart = new GradePieChart();
        // The grade values taken from the stats and the fixed grade names are handed to the chart
        // together as its data and labels.
        chart.setupChart(chart_batch_test_stats,TestGrades.getGradeValues(batchStats.getGrades()),TestGrades.getGradeNames());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time, not later at the
        // first click.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer holds the activity once detached.
        listener = null;
    }

    @OnClick(R.id.b_edit_marks)
    public void onEditMarksClicked() {
        // When editing is not allowed, nothing happens and no message is shown. When editing is
        // allowed but the user is not the batch owner, an info message is shown instead of opening
        // the editor.
        if (listener.isEditAllowed()) {
            if (listener.isBatchOwner()) {
                listener.openEditMarks();
            } else {
                showInfo("Ask batch owner for permission !!");
            }
        }
    }

    @OnClick(R.id.ll_students)
    public void onNamesSortClicked() {
        // With no stats, there is no adapter, so a header tap does nothing.
        if (marksAdapter != null)
            marksAdapter.sortByName();
    }

    @OnClick(R.id.ll_score)
    public void onMarksSortClicked() {
        if (marksAdapter != null)
            marksAdapter.sortByScore();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose view was never created, in which case injection
        // never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Required by EditTestMarksView, and left empty because this screen loads no single-student
     * stats.
     */
    @Override
    public void onStudentStatsLoaded(StudentTestStats student) {

    }
}
