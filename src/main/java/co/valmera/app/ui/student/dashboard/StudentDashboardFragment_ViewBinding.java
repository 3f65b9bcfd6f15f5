/*
 * Looks up each of the dashboard fragment's bound views by id and assigns it to the matching
 * field. It also wires taps on the batch selector to onSelectBatchClicked and taps on the sort row
 * to onSortBatchListClicked. unbind sets every field back to null and detaches both click
 * listeners, and it can run only once.
 */
package co.valmera.app.ui.student.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.LineChart;

public class StudentDashboardFragment_ViewBinding implements Unbinder {
  private StudentDashboardFragment target;

  /**
   * These views are kept so unbind can still remove their click listeners after the fragment's
   * fields are set to null.
   */
  private View selectBatchView;
  private View sortBatchView;

  public StudentDashboardFragment_ViewBinding(final StudentDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num_tests = Utils.findRequiredViewAsType(source, R.id.tv_num_tests, "field 'tv_num_tests'", TextView.class);
    target.tv_selected_batch = Utils.findRequiredViewAsType(source, R.id.tv_selected_batch, "field 'tv_selected_batch'", TextView.class);
    target.lc_performance = Utils.findRequiredViewAsType(source, R.id.lc_performance, "field 'lc_performance'", LineChart.class);
    target.rv_tests = Utils.findRequiredViewAsType(source, R.id.rv_tests, "field 'rv_tests'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_dashboard_header = Utils.findRequiredView(source, R.id.ll_dashboard_header, "field 'll_dashboard_header'");
    view = Utils.findRequiredView(source, R.id.ll_select_batch, "field 'll_select_batch' and method 'onSelectBatchClicked'");
    target.ll_select_batch = view;
    selectBatchView = view;
    // A debounced listener forwards each tap to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBatchClicked();
      }
    });
    target.ll_test_performance = Utils.findRequiredViewAsType(source, R.id.ll_test_performance, "field 'll_test_performance'", LinearLayout.class);
    target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'll_sort_type' and method 'onSortBatchListClicked'");
    // castView checks that the found view is a LinearLayout before assigning it; the uncast view
    // is still kept so its listener can be removed.
    target.ll_sort_type = Utils.castView(view, R.id.ll_sort_type, "field 'll_sort_type'", LinearLayout.class);
    sortBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortBatchListClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentDashboardFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num_tests = null;
    target.tv_selected_batch = null;
    target.lc_performance = null;
    target.rv_tests = null;
    target.swipe_refresh_layout = null;
    target.ll_dashboard_header = null;
    target.ll_select_batch = null;
    target.ll_test_performance = null;
    target.tv_sort_type = null;
    target.ll_sort_type = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment, which they
    // captured as the final target parameter.
    selectBatchView.setOnClickListener(null);
    selectBatchView = null;
    sortBatchView.setOnClickListener(null);
    sortBatchView = null;
  }
}
