/*
 * Binds the views of a ResourcesFragment. The constructor looks up each view by id in the given
 * source view, stores it in the matching fragment field, and wires two click listeners that call
 * onAddResourceClicked and onSearchClicked. unbind reverses this by nulling those fields and
 * removing both listeners. Construction must happen before the fragment reads any of its view
 * fields. unbind may run once per binding; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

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

public class ResourcesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ResourcesFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * nulled; viewLayoutSearch below serves the same purpose.
   */
  private View viewBtnMakeResource;

  private View viewLayoutSearch;

  public ResourcesFragment_ViewBinding(final ResourcesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing from source, and the description
    // string names the field in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_recycler_parent = Utils.findRequiredViewAsType(source, R.id.ll_recycler_parent, "field 'll_recycler_parent'", LinearLayout.class);
    // Stored as a plain View, so no type check is made; layout_section below is handled the same
    // way.
    target.ll_no_resources = Utils.findRequiredView(source, R.id.ll_no_resources, "field 'll_no_resources'");
    target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_make_resource, "field 'btn_make_resource' and method 'onAddResourceClicked'");
    target.btn_make_resource = Utils.castView(view, R.id.btn_make_resource, "field 'btn_make_resource'", Button.class);
    viewBtnMakeResource = view;
    // target is the final constructor parameter, so this listener keeps reaching the fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddResourceClicked();
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.rv_folders_list = Utils.findRequiredViewAsType(source, R.id.rv_folders_list, "field 'rv_folders_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", LinearLayout.class);
    target.button_add_resource = Utils.findRequiredViewAsType(source, R.id.button_add_resource, "field 'button_add_resource'", Button.class);
    target.tv_header_text = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tv_header_text'", TextView.class);
    target.layout_section = Utils.findRequiredView(source, R.id.layout_section, "field 'layout_section'");
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    target.tv_no_results = Utils.findRequiredViewAsType(source, R.id.tv_no_results, "field 'tv_no_results'", TextView.class);
    target.ll_sort_type = Utils.findRequiredViewAsType(source, R.id.ll_sort_type, "field 'll_sort_type'", LinearLayout.class);
    target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ResourcesFragment target = this.target;
    // target is cleared before any field, so a second unbind throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view; the fields stay null until a new
    // binding is made.
    target.recycler_view = null;
    target.ll_recycler_parent = null;
    target.ll_no_resources = null;
    target.tv_empty_sub_msg = null;
    target.btn_make_resource = null;
    target.swipe_refresh_layout = null;
    target.rv_folders_list = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.layout_header = null;
    target.button_add_resource = null;
    target.tv_header_text = null;
    target.layout_section = null;
    target.ll_filter = null;
    target.tv_filter = null;
    target.tv_heading = null;
    target.tv_no_results = null;
    target.ll_sort_type = null;
    target.tv_sort_type = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    viewBtnMakeResource.setOnClickListener(null);
    viewBtnMakeResource = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
  }
}
