/*
 * Links each bound field of StudentBatchDetailsActivity to the view with the matching id in
 * source, and sends clicks on the back icon to the activity's onBackPressed.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message. unbind clears the fields and the click listener, and can run only once.
 */
package co.valmera.app.ui.student.batchdetails;

import butterknife.internal.Utils;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import co.valmera.zenith.R;

public class StudentBatchDetailsActivity_ViewBinding implements Unbinder {
  private StudentBatchDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public StudentBatchDetailsActivity_ViewBinding(final StudentBatchDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_batch_details, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_batch_details, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_batch_details, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_subject = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_subject, "field 'tv_toolbar_subject'", TextView.class);
    target.tv_toolbar_class = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_class, "field 'tv_toolbar_class'", TextView.class);
    target.tv_toolbar_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_batch_name, "field 'tv_toolbar_batch_name'", TextView.class);
    target.fab_batch_details = Utils.findRequiredViewAsType(source, R.id.fab_batch_details, "field 'fab_batch_details'", FloatingActionButton.class);
    target.iv_toolbar_settings = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_settings, "field 'iv_toolbar_settings'", ImageView.class);
    // The description string names the target method and is used in the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so one tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    StudentBatchDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tv_toolbar_subject = null;
    target.tv_toolbar_class = null;
    target.tv_toolbar_batch_name = null;
    target.fab_batch_details = null;
    target.iv_toolbar_settings = null;

    // Removing the listener drops its reference to the activity through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
