/*
 * ButterKnife binding for BatchesFragment. The constructor looks up every annotated view in the
 * inflated layout, checks that it has the expected type and assigns it to the fragment. It also
 * wires the sort row and the study-material button to their click methods. unbind reverses this by
 * clearing the view fields and click listeners. It can run only once.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class BatchesFragment_ViewBinding implements Unbinder {
  private BatchesFragment target;

  /**
   * These are kept so unbind can remove the click listeners it set, which would otherwise still
   * point at the fragment.
   */
  private View viewSortType;

  private View viewStudyMaterial;

  public BatchesFragment_ViewBinding(final BatchesFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message, so a layout change fails as soon as the view is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_batches, "field 'recyclerView'", RecyclerView.class);
    target.tv_batch_count = Utils.findRequiredViewAsType(source, R.id.tv_batch_count, "field 'tv_batch_count'", TextView.class);
    target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'll_sort_type' and method 'onSortBatchListClicked'");
    target.ll_sort_type = Utils.castView(view, R.id.ll_sort_type, "field 'll_sort_type'", LinearLayout.class);
    viewSortType = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open two menus or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortBatchListClicked();
      }
    });
    target.ll_no_batches = Utils.findRequiredView(source, R.id.ll_no_batches, "field 'll_no_batches'");
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.rl_or_view = Utils.findRequiredViewAsType(source, R.id.rl_or_view, "field 'rl_or_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.b_view_study_material, "field 'b_view_study_material' and method 'openFreeStudyMaterial'");
    target.b_view_study_material = Utils.castView(view, R.id.b_view_study_material, "field 'b_view_study_material'", Button.class);
    viewStudyMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFreeStudyMaterial();
      }
    });
    target.tv_no_batch_text = Utils.findRequiredViewAsType(source, R.id.tv_no_batch_text, "field 'tv_no_batch_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchesFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any fragment code that touches views after unbind will find null
    // references.
    target.recyclerView = null;
    target.tv_batch_count = null;
    target.tv_sort_type = null;
    target.ll_sort_type = null;
    target.ll_no_batches = null;
    target.swipe_refresh_layout = null;
    target.rl_or_view = null;
    target.b_view_study_material = null;
    target.tv_no_batch_text = null;

    viewSortType.setOnClickListener(null);
    viewSortType = null;
    viewStudyMaterial.setOnClickListener(null);
    viewStudyMaterial = null;
  }
}
