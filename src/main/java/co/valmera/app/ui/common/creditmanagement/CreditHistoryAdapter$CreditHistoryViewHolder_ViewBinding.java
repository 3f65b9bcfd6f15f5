/*
 * Binds the three text views of a credit history row holder. The constructor looks up each view by
 * id in the row view and stores it in the holder, and unbind clears them so the holder no longer
 * refers to the views.
 */
package co.valmera.app.ui.common.creditmanagement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CreditHistoryAdapter$CreditHistoryViewHolder_ViewBinding implements Unbinder {
  private CreditHistoryAdapter.CreditHistoryViewHolder target;

  public CreditHistoryAdapter$CreditHistoryViewHolder_ViewBinding(
      CreditHistoryAdapter.CreditHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not a TextView.
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditHistoryAdapter.CreditHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_points = null;
    target.tv_action = null;
    target.tv_time = null;
  }
}
