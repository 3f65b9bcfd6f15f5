/*
 * Connects the fragment's view fields to views found by id in the inflated layout. It also routes
 * clicks on the edit button and on the two sort headers to the fragment's handlers. The
 * constructor does all lookups at once and fails immediately if an id is missing or has the wrong
 * type. unbind nulls every field and removes the listeners. The fragment gets this object from
 * ButterKnife.bind in setupView and passes it to setUnbinder.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.PieChart;

public class TestStatsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind clears it, so a second unbind call throws.
   */
  private TestStatsFragment target;

  /**
   * Clicked views are kept here as well as in the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewEditMarks;

  private View viewStudents;

  private View viewScore;

  public TestStatsFragment_ViewBinding(final TestStatsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // string names the field in that error.
    target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
    target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
    target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
    target.tv_test_date = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'tv_test_date'", TextView.class);
    target.ll_online_label = Utils.findRequiredViewAsType(source, R.id.ll_online_label, "field 'll_online_label'", LinearLayout.class);
    target.ll_offline_label = Utils.findRequiredViewAsType(source, R.id.ll_offline_label, "field 'll_offline_label'", LinearLayout.class);
    // The field is a plain View, so only presence is checked and no cast is needed.
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    target.tv_no_stats = Utils.findRequiredViewAsType(source, R.id.tv_no_stats, "field 'tv_no_stats'", TextView.class);
    target.rv_students_marks = Utils.findRequiredViewAsType(source, R.id.rv_students_marks, "field 'rv_students_marks'", RecyclerView.class);
    target.chart_batch_test_stats = Utils.findRequiredViewAsType(source, R.id.chart_batch_test_stats, "field 'chart_batch_test_stats'", PieChart.class);
    target.tv_avg_grade = Utils.findRequiredViewAsType(source, R.id.tv_avg_grade, "field 'tv_avg_grade'", TextView.class);
    target.tv_total_marks = Utils.findRequiredViewAsType(source, R.id.tv_total_marks, "field 'tv_total_marks'", TextView.class);
    target.tv_avg_marks = Utils.findRequiredViewAsType(source, R.id.tv_avg_marks, "field 'tv_avg_marks'", TextView.class);
    target.tv_avg_time_taken = Utils.findRequiredViewAsType(source, R.id.tv_avg_time_taken, "field 'tv_avg_time_taken'", TextView.class);
    target.tv_total_students = Utils.findRequiredViewAsType(source, R.id.tv_total_students, "field 'tv_total_students'", TextView.class);
    target.tv_appeared_students = Utils.findRequiredViewAsType(source, R.id.tv_appeared_students, "field 'tv_appeared_students'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.b_edit_marks, "field 'b_edit_marks' and method 'onEditMarksClicked'");
    // Checks that the view already found is a Button before assigning it.
    target.b_edit_marks = Utils.castView(view, R.id.b_edit_marks, "field 'b_edit_marks'", Button.class);
    viewEditMarks = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditMarksClicked();
      }
    });
    target.ll_stats = Utils.findRequiredViewAsType(source, R.id.ll_stats, "field 'll_stats'", LinearLayout.class);
    target.rl_online_data = Utils.findRequiredViewAsType(source, R.id.rl_online_data, "field 'rl_online_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_students, "field 'll_students' and method 'onNamesSortClicked'");
    // ll_students and ll_score are plain View fields, so no cast is applied.
    target.ll_students = view;
    viewStudents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNamesSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score' and method 'onMarksSortClicked'");
    target.ll_score = view;
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarksSortClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestStatsFragment target = this.target;
    // Makes unbind single-use; calling it twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_test_name = null;
    target.tv_assignee_name = null;
    target.tv_test_time = null;
    target.tv_test_date = null;
    target.ll_online_label = null;
    target.ll_offline_label = null;
    target.common_layout_footer = null;
    target.tv_no_stats = null;
    target.rv_students_marks = null;
    target.chart_batch_test_stats = null;
    target.tv_avg_grade = null;
    target.tv_total_marks = null;
    target.tv_avg_marks = null;
    target.tv_avg_time_taken = null;
    target.tv_total_students = null;
    target.tv_appeared_students = null;
    target.b_edit_marks = null;
    target.ll_stats = null;
    target.rl_online_data = null;
    target.ll_students = null;
    target.ll_score = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // keeping it reachable.
    viewEditMarks.setOnClickListener(null);
    viewEditMarks = null;
    viewStudents.setOnClickListener(null);
    viewStudents = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
  }
}
