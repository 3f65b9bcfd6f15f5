/*
 * Connects a SelectMultiItemFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's matching field and routes clicks on the
 * done button and the search layout to onDoneClicked and onSearchClicked. unbind reverses all of
 * this and may run only once.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectMultiItemFragment_ViewBinding implements Unbinder {
  private SelectMultiItemFragment target;

  private View doneButtonView;

  private View searchLayoutView;

  public SelectMultiItemFragment_ViewBinding(final SelectMultiItemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has a different type.
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    // The raw view is kept so unbind can detach its click listener later.
    doneButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
    target.ll_btn_done = Utils.findRequiredViewAsType(source, R.id.ll_btn_done, "field 'll_btn_done'", LinearLayout.class);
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
    SelectMultiItemFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.search_view = null;
    target.tv_search = null;
    target.rv_list = null;
    target.tv_no_items = null;
    target.b_done = null;
    target.ll_btn_done = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
