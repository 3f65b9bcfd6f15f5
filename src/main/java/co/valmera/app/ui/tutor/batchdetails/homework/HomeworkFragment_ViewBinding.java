/*
 * Binds the homework fragment's view fields to the inflated layout by id, and wires three click
 * targets to the fragment's handlers. The two add buttons both call onAddHomeworkClicked, and the
 * search strip calls onSearchClicked. unbind nulls every field and removes the click listeners, so
 * the binding can be released exactly once.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  /**
   * The clickable views are kept here, apart from the fragment fields, so unbind can detach their
   * listeners.
   */
  private View makeHomeworkView;

  private View searchLayoutView;

  private View headerAddButtonView;

  public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
    this.target = target;

    target.rv_homework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rv_homework'", RecyclerView.class);
    target.ll_homework_header = Utils.findRequiredViewAsType(source, R.id.ll_homework_header, "field 'll_homework_header'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.ll_no_homeworks = Utils.findRequiredViewAsType(source, R.id.ll_no_homeworks, "field 'll_no_homeworks'", LinearLayout.class);
    target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
    View view;
    // The view is found once as a plain View for the click listener, then cast for the typed
    // field; castView fails if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_make_homework, "field 'btn_make_homework' and method 'onAddHomeworkClicked'");
    target.btn_make_homework = Utils.castView(view, R.id.btn_make_homework, "field 'btn_make_homework'", Button.class);
    makeHomeworkView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap doesn't start the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onAddHomeworkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The header add button has no field on the fragment, only a click handler, yet the layout
    // must still contain it.
    view = Utils.findRequiredView(source, R.id.button_add_homework_header, "method 'onAddHomeworkClicked'");
    headerAddButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onAddHomeworkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_homework = null;
    target.ll_homework_header = null;
    target.nestedScrollView = null;
    target.swipe_refresh_layout = null;
    target.ll_no_homeworks = null;
    target.tv_empty_sub_msg = null;
    target.btn_make_homework = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;

    // Removing the listeners drops their references to the fragment held by the anonymous click
    // classes.
    makeHomeworkView.setOnClickListener(null);
    makeHomeworkView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    headerAddButtonView.setOnClickListener(null);
    headerAddButtonView = null;
  }
}
