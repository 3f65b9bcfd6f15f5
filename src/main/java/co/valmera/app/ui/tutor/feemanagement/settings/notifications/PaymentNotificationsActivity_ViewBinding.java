/*
 * Fills the activity's toolbar and three checkbox fields with views looked up by id in the given
 * source view, and nulls those fields again on unbind.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaymentNotificationsActivity_ViewBinding implements Unbinder {
  private PaymentNotificationsActivity target;

  public PaymentNotificationsActivity_ViewBinding(PaymentNotificationsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent or the view
    // is not of the expected class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkbox_one_day = Utils.findRequiredViewAsType(source, R.id.checkbox_one_day, "field 'checkbox_one_day'", CheckBox.class);
    target.checkbox_three_day = Utils.findRequiredViewAsType(source, R.id.checkbox_three_day, "field 'checkbox_three_day'", CheckBox.class);
    target.checkbox_seven_day = Utils.findRequiredViewAsType(source, R.id.checkbox_seven_day, "field 'checkbox_seven_day'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PaymentNotificationsActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkbox_one_day = null;
    target.checkbox_three_day = null;
    target.checkbox_seven_day = null;
  }
}
