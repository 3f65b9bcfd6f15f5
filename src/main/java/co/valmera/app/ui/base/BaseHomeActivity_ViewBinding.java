/*
 * Binds BaseHomeActivity's view fields from a source view after the DrawerBaseActivity bindings,
 * and routes fab_home clicks to onFabClicked through a debouncing listener. unbind reverses this
 * once: it nulls each field, removes the click listener and then unbinds the parent bindings.
 */
package co.valmera.app.ui.base;

import butterknife.internal.DebouncingOnClickListener;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.valmera.app.ui.common.drawer.DrawerBaseActivity_ViewBinding;
import co.valmera.zenith.R;

public class BaseHomeActivity_ViewBinding extends DrawerBaseActivity_ViewBinding {
  private BaseHomeActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View fabView;

  /**
   * Each required view lookup throws when the id is missing from the source or the view has the
   * wrong type, naming the field in the message.
   */
  public BaseHomeActivity_ViewBinding(final BaseHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_home, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_home, "field 'searchView'", SearchView.class);
    target.tv_search_home = Utils.findRequiredViewAsType(source, R.id.tv_search_home, "field 'tv_search_home'", TextView.class);
    // fab_home is looked up untyped first, because the same view is needed both as the cast field
    // and as the click-listener host.
    View view = Utils.findRequiredView(source, R.id.fab_home, "field 'fab_home' and method 'onFabClicked'");
    target.fab_home = Utils.castView(view, R.id.fab_home, "field 'fab_home'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener filters out rapid repeat clicks before onFabClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabClicked();
      }
    });
    target.ll_common_drawer = Utils.findRequiredViewAsType(source, R.id.ll_common_drawer, "field 'll_common_drawer'", LinearLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    BaseHomeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.searchView = null;
    target.tv_search_home = null;
    target.fab_home = null;
    target.ll_common_drawer = null;
    target.drawer_layout = null;

    fabView.setOnClickListener(null);
    fabView = null;

    // Parent bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
