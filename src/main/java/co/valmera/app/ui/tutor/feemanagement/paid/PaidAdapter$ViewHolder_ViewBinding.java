/*
 * Connects a PaidAdapter row holder to its inflated row. The constructor finds each required child
 * of the source view by id and stores it in the holder's fields, then attaches a debounced click
 * on the root view that calls onRootViewClicked. unbind undoes both steps, and it may run only
 * once per binding.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as cleared.
   */
  private PaidAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener that the constructor attached.
   */
  private View rootView;

  public PaidAdapter$ViewHolder_ViewBinding(final PaidAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or the
    // view has the wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_payment_mode = Utils.findRequiredViewAsType(source, R.id.iv_payment_mode, "field 'iv_payment_mode'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_installment = Utils.findRequiredViewAsType(source, R.id.tv_installment, "field 'tv_installment'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onRootViewClicked'");
    rootView = view;
    // The debouncing listener collapses rapid repeat taps into a single onRootViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaidAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_payment_mode = null;
    target.tv_amount = null;
    target.tv_installment = null;
    target.tv_date = null;
    target.v_divider = null;
    target.common_layout_footer = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
