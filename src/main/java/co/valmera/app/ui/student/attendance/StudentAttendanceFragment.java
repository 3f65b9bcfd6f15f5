/*
 * Shows attendance for one batch, either for the whole batch or for a single student when one was
 * passed in. It shows a month strip, an attended/total pie chart and a per-class history list.
 * onCreateView binds the views, injects the presenter and attaches it. setUp reads the arguments
 * and wires the lists and pull-to-refresh. loadData starts the first fetch. Presenter results come
 * back through showAttendanceMonths, showAttendanceList and showUpdatedAttendance. Selecting a
 * month refetches that month. A feedback tap opens PostFeedbackFragment, whose result is written
 * into the tapped StudentAttendance and submitted through the presenter.
 */
package co.valmera.app.ui.student.attendance;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.chart.PercentPieChartHelper;
import co.valmera.app.ui.common.utils.adapter.VerticalMonthListAdapter;
import co.valmera.app.ui.custom.ScrollCenterLayoutManager;
import co.valmera.app.ui.student.attendance.feedback.PostFeedbackFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class StudentAttendanceFragment extends BaseFragment implements StudentAttendanceView,
        AttendanceHistoryAdapter.AttendanceActionListener {

    /**
     * The simple class name, available to callers as an identifier for this fragment.
     */
    public static final String TAG = StudentAttendanceFragment.class.getSimpleName();

    @BindView(R.id.rl_attendance_overview)
    RelativeLayout rl_attendance_overview;
    @BindView(R.id.tv_num_classes_attended)
    TextView tv_num_classes_attended;
    @BindView(R.id.tv_num_total_classes)
    TextView tv_num_total_classes;
    @BindView(R.id.pc_attendance)
    PieChart pc_attendance;
    @BindView(R.id.rv_months)
    RecyclerView rv_months;
    @BindView(R.id.rv_attendance)
    RecyclerView rv_attendance;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_attendance_data_present)
    LinearLayout ll_attendance_data_present;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Notified once from the end of setUp.
     */
    private OnLoadedListener loadedListener;
    @Inject
    StudentAttendancePresenter<StudentAttendanceView> presenter;
    /**
     * Read in setUp; every fetch uses its batch code, so no fetch may run before setUp.
     */
    private BatchBaseModel batch;
    private VerticalMonthListAdapter monthAdapter;
    private AttendanceHistoryAdapter attendanceAdapter;
    /**
     * Null selects the batch-wide mode: overview shown, month and refresh fetches use batch
     * methods. Non-null selects the per-student methods.
     */
    private StudentBaseModel student;


    /**
     * The keys used here must match those read back in setUp; student may be null for the
     * batch-wide view.
     */
    public static StudentAttendanceFragment newInstance(BatchBaseModel batch, StudentBaseModel student) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_student", student);
        StudentAttendanceFragment fragment = new StudentAttendanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_attendance, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Views are bound and their unbinder handed to the base class before the presenter is
        // injected and attached.
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        // attachView requires the injection on the previous line; presenter is null until then.
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View view) {
        this.batch = getArguments().getParcelable("param_batch_details");
        this.student = getArguments().getParcelable("param_student");

        // The attended/total overview and pie chart appear only in the batch-wide view.
        if (student != null) {
            rl_attendance_overview.setVisibility(View.GONE);
        } else {
            rl_attendance_overview.setVisibility(View.VISIBLE);
        }

        // Turns off nested scrolling on both lists and the overview, so these views do not take
        // part in nested scroll handling.
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(rv_months, false);
        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(rv_attendance, false);

        android.support.v4.view.ViewCompat.setNestedScrollingEnabled(rl_attendance_overview, false);

        setupMonthList();
        setupAttendanceList();

        // isNetworkConnected() is false while the layout is refreshing, and a swipe has already
        // put it in that state. So a pull-to-refresh gesture reruns the same initial fetch as
        // loadData.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected()) {
                if (getStudent() == null) {
                    presenter.fetchAttendanceMonths(batch.getBatchCode());
                } else {
                    presenter.fetchStudentAttendance(batch.getBatchCode(), getStudent().getStudentId());
                }
            }
        });

        // Only a listener set before setUp runs receives onReady; one set later is never called.
        if (loadedListener != null) {
            loadedListener.onReady();
        }
    }

    /**
     * Must be called before setUp runs to receive onReady.
     */
    public void setOnLoadedListener(OnLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    private void setupMonthList() {
        rv_months.setHasFixedSize(true);
        rv_months.setLayoutManager(new ScrollCenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        monthAdapter = new VerticalMonthListAdapter(getActivity(), new ArrayList<>());
        // The selected month string goes straight to the month fetch; the student-mode call passes
        // only the batch code and the month.
        monthAdapter.setOnMonthSelectedListener(new VerticalMonthListAdapter.MonthSelectionListener() {
            @Override
            public void onMonthSelected(String month) {
                if (getStudent() == null) {
                    presenter.fetchBatchAttendanceForMonth(batch.getBatchCode(), month);
                } else {
                    presenter.fetchStudentAttendanceForMonth(batch.getBatchCode(), month);
                }
            }
        });
        rv_months.setAdapter(monthAdapter);
    }

    private void setupAttendanceList() {
        rv_attendance.setHasFixedSize(true);
        rv_attendance.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with its own empty list, which showAttendanceList later refills. This
        // fragment receives the row and feedback taps.
        attendanceAdapter = new AttendanceHistoryAdapter(new ArrayList<>(), getActivity(), presenter, this);
        rv_attendance.setAdapter(attendanceAdapter);
    }

    private void showMonths(ArrayList<String> months) {
        // Clearing the selection first means that, until a month is chosen again,
        // showUpdatedAttendance falls back to a full refetch.
        monthAdapter.setSelectedDate("");
        monthAdapter.setMonths(presenter.buildMonths(months));
        scrollToLatestMonth();
    }

    private void scrollToLatestMonth() {
        // The target index is the last month in the strip. For example, with 6 months the strip
        // scrolls to index 5.
        rv_months.scrollToPosition(monthAdapter.getItemCount() - 1);
        // Posted so the click runs after the scroll has laid out the row. If that row still has no
        // view holder, no month gets selected.
        rv_months.post(() -> {
            if (rv_months.findViewHolderForAdapterPosition(monthAdapter.getItemCount() - 1) != null) {
                rv_months.findViewHolderForAdapterPosition(monthAdapter.getItemCount() - 1).
                        itemView.performClick();
            }
        });
    }

    /**
     * Read-only sheet opened for tutors. It shows a rating as "(3 / 5)" with its icon and the
     * written feedback, or "Not updated" when the class has no rating.
     */
    private void showFeedbackSheet(StudentAttendance studentAttendance) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_bottomsheet_attendance_feedback, null);

        TextView tv_rating = view.findViewById(R.id.tv_rating);
        ImageView iv_rating = view.findViewById(R.id.iv_rating);
        TextView tv_feedback = view.findViewById(R.id.tv_feedback);

        if (studentAttendance.getRating() == null) {
            tv_rating.setText("Not updated");
            tv_feedback.setVisibility(View.GONE);
            iv_rating.setVisibility(View.GONE);
        } else {
            tv_rating.setText(String.format(Locale.ENGLISH, "(%d / 5)", studentAttendance.getRating()));
            tv_feedback.setText(studentAttendance.getFeedback());
            iv_rating.setVisibility(View.VISIBLE);
        }

        dialog.setContentView(view);
        dialog.show();
    }

    public interface OnLoadedListener {
        void onReady();
    }

    @Override
    public void showLoading() {
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports only the refresh layout's state: true when it exists and is not currently
        // refreshing.
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public StudentBaseModel getStudent() {
        return student;
    }

    @Override
    public void loadData() {
        // Chooses the first fetch by mode: batch-wide mode loads the month list, student mode
        // loads that student's attendance by id.
        if (getStudent() == null) {
            presenter.fetchAttendanceMonths(batch.getBatchCode());
        } else {
            presenter.fetchStudentAttendance(batch.getBatchCode(), getStudent().getStudentId());
        }

        // Marks the data as loaded right after the request is issued, not when results arrive.
        setDataLoaded(true);
    }

    @Override
    public void showAttendanceMonths(ArrayList<String> months, int classesAttended, int classesTotal) {
        // An empty month list shows the no-data panel and leaves the counts, chart and month strip
        // untouched.
        if (months.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            ll_attendance_data_present.setVisibility(View.VISIBLE);

            tv_num_classes_attended.setText(String.valueOf(classesAttended));
            tv_num_total_classes.setText(String.valueOf(classesTotal));

            // Skips the chart when there are no classes, which avoids dividing by zero.
            if (classesTotal > 0) {
                ArrayList<Float> values = new ArrayList<>();
                // The slices are attended and missed percentages; 6 attended out of 8 gives 75 and
                // 25.
                values.add(((float) classesAttended / (float) classesTotal) * 100f);
                values.add((((float) classesTotal - (float) classesAttended) / (float) classesTotal) * 100f);

                new PercentPieChartHelper().setupChart(pc_attendance, values, getActivity());
            }

            showMonths(months);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_attendance_data_present.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAttendanceList(ArrayList<StudentAttendance> attendanceList) {
        attendanceAdapter.setAttendances(attendanceList);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void showUpdatedAttendance(StudentAttendance studentAttendance) {
        // A non-empty selection refreshes just that month. Otherwise the initial data is fetched
        // again, as in loadData.
        if (!TextUtils.isEmpty(monthAdapter.getSelectedDate())) {
            String month = monthAdapter.getSelectedDate();
            if (getStudent() == null) {
                presenter.fetchBatchAttendanceForMonth(batch.getBatchCode(), month);
            } else {
                presenter.fetchStudentAttendanceForMonth(batch.getBatchCode(), month);
            }
        } else {
            if (getStudent() == null) {
                presenter.fetchAttendanceMonths(batch.getBatchCode());
            } else {
                presenter.fetchStudentAttendance(batch.getBatchCode(), getStudent().getStudentId());
            }
        }
    }

    private void openPostFeedback(StudentAttendance studentAttendance) {
        PostFeedbackFragment fragment = new PostFeedbackFragment();
        // On submit the dialog is dismissed, then the rating and feedback are written into the
        // same StudentAttendance instance the adapter row holds. That object is then sent to the
        // presenter.
        fragment.setFeedbackListener((rating, feedback) -> {
            fragment.dismiss();

            studentAttendance.setRating(rating);

            // An empty or null feedback string is stored as null, so only real text is submitted.
            if (!TextUtils.isEmpty(feedback))
                studentAttendance.setFeedback(feedback);
            else studentAttendance.setFeedback(null);

            presenter.submitFeedback(batch.getBatchCode(), studentAttendance);

        });
        fragment.show(getChildFragmentManager(), PostFeedbackFragment.TAG);
    }

    @Override
    public void onDestroy() {
        // Detaches only if injection happened; presenter stays null when the view was never
        // created.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onAttendanceClicked(StudentAttendance attendance) {
        // Only tutors react to a row tap, by opening the rating sheet; other user types ignore it.
        if (presenter.getCurrentUserType() == AppConstants.UserType.TUTOR.getValue()) {
            showFeedbackSheet(attendance);
        }
    }

    @Override
    public void onFeedbackClicked(StudentAttendance attendance) {
        openPostFeedback(attendance);
    }

    @Override
    public void logScreenEvent() {
        // Pushes the event only when the analytics instance is available; it is fetched again on
        // the following line.
        if (CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()).event.push("Feedback Added student");
        }

    }

}
