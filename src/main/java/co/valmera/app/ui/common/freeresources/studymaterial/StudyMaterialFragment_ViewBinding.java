/*
 * Connects the fragment's view fields and click handlers to its inflated layout, and undoes that
 * on unbind. The constructor looks up each view by id, stores it in the matching fragment field,
 * and attaches debouncing click listeners for the search row, the sort row and both add buttons.
 * It keeps those four clickable views in its own fields so unbind can remove their listeners after
 * clearing the fragment's fields.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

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

public class StudyMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private StudyMaterialFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewSearch;

  private View viewAddFolder;

  private View viewSortType;

  private View viewAddStudyMaterial;

  public StudyMaterialFragment_ViewBinding(final StudyMaterialFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the field and method description given here if the id is
    // missing or the view has the wrong type, so the layout and the fields must stay in step.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    viewSearch = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    view = Utils.findRequiredView(source, R.id.btn_add_folder, "field 'btn_add_folder' and method 'onAddFolderClicked'");
    target.btn_add_folder = Utils.castView(view, R.id.btn_add_folder, "field 'btn_add_folder'", Button.class);
    viewAddFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddFolderClicked();
      }
    });
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'll_sort_type' and method 'onSortClicked'");
    // ll_sort_type is stored without a cast because the fragment declares it as a plain View.
    target.ll_sort_type = view;
    viewSortType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked();
      }
    });
    target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
    target.rv_study_material = Utils.findRequiredViewAsType(source, R.id.rv_study_material, "field 'rv_study_material'", RecyclerView.class);
    target.ll_study_material = Utils.findRequiredView(source, R.id.ll_study_material, "field 'll_study_material'");
    target.ll_no_study_material = Utils.findRequiredView(source, R.id.ll_no_study_material, "field 'll_no_study_material'");
    target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
    // Both add buttons call the same onAddFolderClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_add_study_material, "field 'btn_add_study_material' and method 'onAddFolderClicked'");
    target.btn_add_study_material = Utils.castView(view, R.id.btn_add_study_material, "field 'btn_add_study_material'", Button.class);
    viewAddStudyMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddFolderClicked();
      }
    });
    target.tv_no_results = Utils.findRequiredViewAsType(source, R.id.tv_no_results, "field 'tv_no_results'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyMaterialFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views once the layout is gone.
    target.swipe_refresh_layout = null;
    target.nestedScrollView = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.layout_header = null;
    target.btn_add_folder = null;
    target.tv_heading = null;
    target.ll_sort_type = null;
    target.tv_sort_type = null;
    target.rv_study_material = null;
    target.ll_study_material = null;
    target.ll_no_study_material = null;
    target.tv_empty_sub_msg = null;
    target.btn_add_study_material = null;
    target.tv_no_results = null;

    // Listeners are removed from the kept views so they no longer call into the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAddFolder.setOnClickListener(null);
    viewAddFolder = null;
    viewSortType.setOnClickListener(null);
    viewSortType = null;
    viewAddStudyMaterial.setOnClickListener(null);
    viewAddStudyMaterial = null;
  }
}
