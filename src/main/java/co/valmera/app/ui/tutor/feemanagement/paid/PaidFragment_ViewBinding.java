/*
 * Binds PaidFragment's annotated fields to views in its inflated layout. It also installs
 * debounced clicks: layout_search calls onSearchClicked and tv_filter calls onFilterClicked.
 * initViews hands this Unbinder to setUnbinder. unbind nulls every view field, removes both click
 * listeners and throws if called a second time.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaidFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private PaidFragment target;

  /**
   * Kept only so that unbind can remove the listener on layout_search.
   */
  private View layoutSearchView;

  /**
   * tv_filter has no field in the fragment, so this reference is the only way to remove its
   * listener later.
   */
  private View filterView;

  public PaidFragment_ViewBinding(final PaidFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_cash_amount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tv_cash_amount'", TextView.class);
    target.tv_card_amount = Utils.findRequiredViewAsType(source, R.id.tv_card_amount, "field 'tv_card_amount'", TextView.class);
    target.tv_no_transactions = Utils.findRequiredViewAsType(source, R.id.tv_no_transactions, "field 'tv_no_transactions'", TextView.class);
    target.recyclerPaid = Utils.findRequiredViewAsType(source, R.id.rv_paid, "field 'recyclerPaid'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // Looked up once without a type and used both as the click source and, after castView checks
    // its type, as the LinearLayout field.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    // Looked up only to attach the filter click.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onFilterClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaidFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_amount = null;
    target.tv_cash_amount = null;
    target.tv_card_amount = null;
    target.tv_no_transactions = null;
    target.recyclerPaid = null;
    target.nestedScrollView = null;
    target.swipe_refresh_layout = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.searchLayout = null;
    target.llHeader = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
