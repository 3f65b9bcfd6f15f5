/*
 * Binds StudentAttendanceFragment's layout views to its fields, and clears them again on unbind.
 * The constructor finds each view by id in the fragment's root view and stores it on the fragment.
 * unbind() nulls the same fields, so the fragment stops holding views after its layout is torn
 * down.
 */
package co.valmera.app.ui.student.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.PieChart;

public class StudentAttendanceFragment_ViewBinding implements Unbinder {
  private StudentAttendanceFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted string names the field in that error.
   */
  public StudentAttendanceFragment_ViewBinding(StudentAttendanceFragment target, View source) {
    this.target = target;

    target.rl_attendance_overview = Utils.findRequiredViewAsType(source, R.id.rl_attendance_overview, "field 'rl_attendance_overview'", RelativeLayout.class);
    target.tv_num_classes_attended = Utils.findRequiredViewAsType(source, R.id.tv_num_classes_attended, "field 'tv_num_classes_attended'", TextView.class);
    target.tv_num_total_classes = Utils.findRequiredViewAsType(source, R.id.tv_num_total_classes, "field 'tv_num_total_classes'", TextView.class);
    target.pc_attendance = Utils.findRequiredViewAsType(source, R.id.pc_attendance, "field 'pc_attendance'", PieChart.class);
    target.rv_months = Utils.findRequiredViewAsType(source, R.id.rv_months, "field 'rv_months'", RecyclerView.class);
    target.rv_attendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rv_attendance'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_attendance_data_present = Utils.findRequiredViewAsType(source, R.id.ll_attendance_data_present, "field 'll_attendance_data_present'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentAttendanceFragment target = this.target;
    // Unbinding a second time fails here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind() reaches the check
    // above.
    this.target = null;

    target.rl_attendance_overview = null;
    target.tv_num_classes_attended = null;
    target.tv_num_total_classes = null;
    target.pc_attendance = null;
    target.rv_months = null;
    target.rv_attendance = null;
    target.swipe_refresh_layout = null;
    target.ll_attendance_data_present = null;
    target.ll_no_data = null;
  }
}
