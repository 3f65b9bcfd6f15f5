/*
 * Shows a student's batch tests as RecyclerView rows. The adapter keeps the list it was given and
 * reads it on every bind, and updateTests replaces that list's contents in place and then redraws
 * everything. Each row shows the test name, the tutor, the marks or Absent, and a time line.
 * Whether the test is online decides the wording of that line, and for online tests the online
 * test type decides it as well, with the presenter formatting the date strings.
 */
package co.valmera.app.ui.student.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class TestsHistoryAdapter extends RecyclerView.Adapter<TestsHistoryAdapter.TestsHistoryViewHolder> {
    /**
     * The adapter stores the caller's list reference without copying it, so updateTests changes
     * the caller's list as well.
     */
    private ArrayList<StudentBatchTest> tests;
    private LayoutInflater inflater;
    private StudentDashboardPresenter<StudentDashboardView> presenter;

    public TestsHistoryAdapter(ArrayList<StudentBatchTest> tests, Context context, StudentDashboardPresenter<StudentDashboardView> presenter) {
        this.tests = tests;
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TestsHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        return new TestsHistoryAdapter.TestsHistoryViewHolder(inflater.inflate(R.layout.item_batch_test, parent, false));
    }

    @Override
    public void onBindViewHolder(TestsHistoryViewHolder holder, int position) {
        StudentBatchTest test = tests.get(position);
        holder.tv_test_name.setText(test.getTestName());
        holder.tv_assignee_name.setText(String.format("by %s", test.getTutorName()));
        // A null score shows Absent and blanks the total. Otherwise, for example, a score of 18
        // out of a maximum of 25 shows as 18 and /25.
        if (test.getScoredMarks() == null) {
            holder.tv_marks_obtained.setText("Absent");
            holder.tv_total_marks.setText("");
        }
        else {
            holder.tv_marks_obtained.setText(String.valueOf(test.getScoredMarks()));
            holder.tv_total_marks.setText(String.format("/%s", String.valueOf(test.getMaxMarks())));
        }
        // The separate date view is hidden on every row, and any date appears inside the time text
        // through formatDateTime.
        holder.tv_test_date.setVisibility(View.GONE);
        // Both labels have their visibility set on every bind because holders are reused, and a
        // reused holder would otherwise keep the previous row's label.
        if (test.getTestType() == AppConstants.TestType.Online.getValue()) {
            if (test.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
                // For this online type the row shows a start-to-end range made only of formatTime
                // output.
                holder.tv_test_time.setText(String.format(Locale.ENGLISH, "%s - %s", presenter.formatTime(test.getStartTime()), presenter.formatTime(test.getEndTime())));
            }
            else {
                holder.tv_test_time.setText(String.format(Locale.ENGLISH, "%s %s", "Ends at ", presenter.formatDateTime(test.getEndTime())));
            }
            holder.ll_online_label.setVisibility(View.VISIBLE);
            holder.ll_offline_label.setVisibility(View.GONE);
        }
        else {
            // Offline tests show only the formatted start, and the offline label takes the place
            // of the online one.
            holder.tv_test_time.setText(String.format(Locale.ENGLISH, "%s %s", "Starts at ", presenter.formatDateTime(test.getStartTime())));
            holder.ll_offline_label.setVisibility(View.VISIBLE);
            holder.ll_online_label.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }


    class TestsHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_test_name)
        TextView tv_test_name;
        @BindView(R.id.tv_assignee_name)
        TextView tv_assignee_name;
        @BindView(R.id.tv_test_time)
        TextView tv_test_time;
        @BindView(R.id.tv_test_date)
        TextView tv_test_date;
        @BindView(R.id.ll_marks)
        LinearLayout ll_marks;
        @BindView(R.id.tv_marks_obtained)
        TextView tv_marks_obtained;
        @BindView(R.id.tv_total_marks)
        TextView tv_total_marks;
        @BindView(R.id.ll_online_label)
        LinearLayout ll_online_label;
        @BindView(R.id.ll_offline_label)
        LinearLayout ll_offline_label;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        TestsHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Marks are always shown and the shared footer is always hidden on these rows. Setting
            // this once per holder is enough because binding never touches these two views.
            ll_marks.setVisibility(View.VISIBLE);
            common_layout_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and refills the same list the adapter reads, then notifyDataSetChanged rebinds every
     * row; an empty list leaves the history empty.
     */
    void updateTests(ArrayList<StudentBatchTest> list) {
        tests.clear();
        tests.addAll(list);
        notifyDataSetChanged();
    }
}
