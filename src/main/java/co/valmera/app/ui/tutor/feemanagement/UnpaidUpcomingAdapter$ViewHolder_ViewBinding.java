/*
 * Binds an UnpaidUpcomingAdapter.ViewHolder's fields to the views in its item layout and sends
 * taps on the root view to the holder's onRootViewClicked. The constructor does every lookup up
 * front, and a required view that is missing fails at that point. unbind nulls the same fields and
 * detaches the click listener, and it may run only once per binding.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class UnpaidUpcomingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnpaidUpcomingAdapter.ViewHolder target;

  private View rootView;

  public UnpaidUpcomingAdapter$ViewHolder_ViewBinding(UnpaidUpcomingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_installment = Utils.findRequiredViewAsType(source, R.id.tv_installment, "field 'tv_installment'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view' and method 'onRootViewClicked'");
    target.root_view = Utils.castView(view, R.id.root_view, "field 'root_view'", LinearLayout.class);
    // Kept only so that unbind can remove the click listener from this view after the holder's own
    // reference is nulled.
    rootView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not toggle a row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootViewClicked();
      }
    });
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
  }

  @Override
  public void unbind() {
    UnpaidUpcomingAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_amount = null;
    target.tv_installment = null;
    target.tv_date = null;
    target.root_view = null;
    target.v_divider = null;
    target.common_layout_footer = null;

    // rootView is used here instead of target.root_view because that field was nulled a few lines
    // earlier.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
