/*
 * Binds the activity's annotated view fields by looking up each id in the source view and casting
 * the result to the field's type, and wires the search strip's click to onSearchClicked. A missing
 * or mistyped view makes the constructor throw with the field's name. unbind nulls every field,
 * detaches the click listener and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package co.valmera.app.ui.tutor.deleteuser;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class DeleteUserActivity_ViewBinding implements Unbinder {
  private DeleteUserActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewLayoutSearch;

  public DeleteUserActivity_ViewBinding(final DeleteUserActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    viewLayoutSearch = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that repeat in quick succession before
    // calling onSearchClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rv_users'", RecyclerView.class);
    target.tv_no_users = Utils.findRequiredViewAsType(source, R.id.tv_no_users, "field 'tv_no_users'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.rv_users = null;
    target.tv_no_users = null;

    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;
  }
}
