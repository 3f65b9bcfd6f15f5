/*
 * Connects BatchDetailsActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the matching activity field, and attaches click listeners that call onFabClicked,
 * onBackPressed and onSettingsClicked. It keeps the clicked views so unbind can clear each field
 * and listener. unbind may run only once; a second call throws IllegalStateException.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class BatchDetailsActivity_ViewBinding implements Unbinder {
  private BatchDetailsActivity target;

  private View fabView;

  private View backView;

  private View settingsView;

  public BatchDetailsActivity_ViewBinding(final BatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails the lookup, and the description string names
    // the field in that failure.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_batch_details, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_batch_details, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_batch_details, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_subject = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_subject, "field 'tv_toolbar_subject'", TextView.class);
    target.tv_toolbar_seprator = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_seprator, "field 'tv_toolbar_seprator'", TextView.class);
    target.tv_toolbar_class = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_class, "field 'tv_toolbar_class'", TextView.class);
    target.tv_toolbar_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_batch_name, "field 'tv_toolbar_batch_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_batch_details, "field 'fab_batch_details' and method 'onFabClicked'");
    target.fab_batch_details = Utils.castView(view, R.id.fab_batch_details, "field 'fab_batch_details'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_settings, "method 'onSettingsClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tv_toolbar_subject = null;
    target.tv_toolbar_seprator = null;
    target.tv_toolbar_class = null;
    target.tv_toolbar_batch_name = null;
    target.fab_batch_details = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
