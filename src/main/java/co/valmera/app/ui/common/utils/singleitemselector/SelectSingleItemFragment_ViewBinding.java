/*
 * Connects a SelectSingleItemFragment to its inflated layout. The constructor looks up five views
 * by id and stores them in the fragment's fields, then wires two clicks to the fragment's
 * onDoneClicked and onSearchClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may be called only once per binding.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectSingleItemFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private SelectSingleItemFragment target;

  /**
   * Kept only so unbind can remove the click listener attached to the done button.
   */
  private View doneButtonView;

  /**
   * Kept only so unbind can remove the click listener attached to the search layout.
   */
  private View searchLayoutView;

  public SelectSingleItemFragment_ViewBinding(final SelectSingleItemFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, and the
    // quoted text names the field in the error message.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    target.ll_btn_done = Utils.findRequiredViewAsType(source, R.id.ll_btn_done, "field 'll_btn_done'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    doneButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSingleItemFragment target = this.target;
    // A second unbind fails here instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.tv_search = null;
    target.rv_list = null;
    target.tv_no_items = null;
    target.ll_btn_done = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
