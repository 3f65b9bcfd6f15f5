/*
 * Wires the activity's views and its redeem click handler. The constructor finds each view by id
 * in the source view, assigns it to the activity's fields, and registers a click listener on the
 * redeem view that calls onRedeemClicked. unbind reverses both steps and may run only once per
 * binding.
 */
package co.valmera.app.ui.common.creditmanagement;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CreditManagementActivity_ViewBinding implements Unbinder {
  private CreditManagementActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View redeemView;

  public CreditManagementActivity_ViewBinding(final CreditManagementActivity target, View source) {
    this.target = target;

    View view;
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtCredits = Utils.findRequiredViewAsType(source, R.id.txt_credits, "field 'txtCredits'", TextView.class);
    target.txtNumCredits = Utils.findRequiredViewAsType(source, R.id.txt_num_credits, "field 'txtNumCredits'", TextView.class);
    target.recyclerCredits = Utils.findRequiredViewAsType(source, R.id.recycler_credits, "field 'recyclerCredits'", RecyclerView.class);
    // These two fields are typed as plain View, so the lookup only checks that the id exists, not
    // the view's class.
    target.layoutCreditsHeader = Utils.findRequiredView(source, R.id.layout_credits_header, "field 'layoutCreditsHeader'");
    target.layoutNoCredits = Utils.findRequiredView(source, R.id.layout_no_credits, "field 'layoutNoCredits'");
    view = Utils.findRequiredView(source, R.id.txt_redeem, "method 'onRedeemClicked'");
    redeemView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has finished
    // dispatching, so a fast double tap runs onRedeemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreditManagementActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.txtCredits = null;
    target.txtNumCredits = null;
    target.recyclerCredits = null;
    target.layoutCreditsHeader = null;
    target.layoutNoCredits = null;

    redeemView.setOnClickListener(null);
    redeemView = null;
  }
}
