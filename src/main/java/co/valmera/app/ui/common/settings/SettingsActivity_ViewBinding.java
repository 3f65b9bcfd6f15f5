/*
 * Connects SettingsActivity to its layout. The constructor resolves the toolbar, four switches and
 * the delete-users label into the activity's fields. It also routes debounced clicks on the
 * delete-users and logout labels to their handlers. unbind undoes all of this and may run only
 * once.
 */
package co.valmera.app.ui.common.settings;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View deleteUsersView;

  private View logoutView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sw_sms = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'sw_sms'", SwitchCompat.class);
    target.sw_email = Utils.findRequiredViewAsType(source, R.id.sw_email, "field 'sw_email'", SwitchCompat.class);
    target.sw_sound = Utils.findRequiredViewAsType(source, R.id.sw_sound, "field 'sw_sound'", SwitchCompat.class);
    target.sw_vibrate = Utils.findRequiredViewAsType(source, R.id.sw_vibrate, "field 'sw_vibrate'", SwitchCompat.class);
    View view = Utils.findRequiredView(source, R.id.tv_delete_users, "field 'tv_delete_users' and method 'onDeleteUsersClicked'");
    target.tv_delete_users = Utils.castView(view, R.id.tv_delete_users, "field 'tv_delete_users'", TextView.class);
    deleteUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteUsersClicked();
      }
    });
    // The logout label has a click binding but no field, so logoutView is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onLogoutClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sw_sms = null;
    target.sw_email = null;
    target.sw_sound = null;
    target.sw_vibrate = null;
    target.tv_delete_users = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    deleteUsersView.setOnClickListener(null);
    deleteUsersView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
