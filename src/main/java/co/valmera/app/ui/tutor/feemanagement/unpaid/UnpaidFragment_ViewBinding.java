/*
 * Binds UnpaidFragment's annotated fields to views in the inflated layout and connects tv_filter
 * and layout_search to onFilterClicked and onSearchClicked. The constructor does all lookups and
 * listener wiring; unbind undoes them and may run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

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

public class UnpaidFragment_ViewBinding implements Unbinder {
  private UnpaidFragment target;

  private View filterView;

  private View searchLayoutView;

  /**
   * Each required lookup fails with a message naming the field, and for clickable views the
   * method, when the id is missing or the view has another type, so a layout change surfaces at
   * bind time.
   */
  public UnpaidFragment_ViewBinding(final UnpaidFragment target, View source) {
    this.target = target;

    View view;
    target.tv_total_label = Utils.findRequiredViewAsType(source, R.id.tv_total_label, "field 'tv_total_label'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onFilterClicked'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    // Views with click methods are kept so unbind can remove their listeners, which hold a
    // reference to the fragment.
    filterView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap opens the filter
    // sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.tv_no_transactions = Utils.findRequiredViewAsType(source, R.id.tv_no_transactions, "field 'tv_no_transactions'", TextView.class);
    target.recyclerUnpaid = Utils.findRequiredViewAsType(source, R.id.rv_unpaid_upcoming, "field 'recyclerUnpaid'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
  }

  @Override
  public void unbind() {
    UnpaidFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views after unbind.
    target.tv_total_label = null;
    target.tv_total_amount = null;
    target.tv_filter = null;
    target.tv_no_transactions = null;
    target.recyclerUnpaid = null;
    target.nestedScrollView = null;
    target.swipe_refresh_layout = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.searchLayout = null;
    target.llHeader = null;

    // Removing these listeners drops their reference to the fragment from views that may outlive
    // it.
    filterView.setOnClickListener(null);
    filterView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
