/*
 * Finds the activity's toolbar and credit info text view in the given view tree and assigns them,
 * then clears both in unbind.
 */
package co.valmera.app.ui.common.creditmanagement.info;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CreditInfoActivity_ViewBinding implements Unbinder {
  private CreditInfoActivity target;

  public CreditInfoActivity_ViewBinding(CreditInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // already be set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_credit_info = Utils.findRequiredViewAsType(source, R.id.tv_credit_info, "field 'tv_credit_info'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditInfoActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_credit_info = null;
  }
}
