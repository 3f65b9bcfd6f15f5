/*
 * Connects StudentListActivity's annotated fields and its search-layout click handler to views
 * found in a given root view, and undoes this on unbind. Each required view must exist and have
 * the declared type, or construction fails, with the field name in the error.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  private View layoutSearchView;

  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    View view;
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onSearchClicked'");
    layoutSearchView = view;
    // The debouncing listener ignores taps that come right after one already being handled, so
    // onSearchClicked runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_view = null;
    target.tv_search = null;
    target.rv_list = null;
    target.tv_no_items = null;

    // Removing the listener releases the handler's reference to the activity.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
