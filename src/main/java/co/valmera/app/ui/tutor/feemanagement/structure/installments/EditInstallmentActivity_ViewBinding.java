/*
 * Attaches the edit screen's views to its fields and routes taps on the trigger-date row to
 * onTriggerDateClicked; unbind undoes both. The constructor must run before the activity touches
 * any bound field.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EditInstallmentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which checks it first, so a second unbind throws instead of running twice.
   */
  private EditInstallmentActivity target;

  /**
   * Kept so unbind can remove the click listener from the trigger-date row.
   */
  private View viewTriggerDate;

  public EditInstallmentActivity_ViewBinding(final EditInstallmentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with this id and type; if it is missing, the quoted field name
    // appears in the error.
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_fee_amount = Utils.findRequiredViewAsType(source,
        R.id.et_fee_amount, "field 'et_fee_amount'", EditText.class);
    target.tv_tax_amount_label = Utils.findRequiredViewAsType(source,
        R.id.tv_tax_amount_label, "field 'tv_tax_amount_label'", TextView.class);
    target.tv_tax_amount = Utils.findRequiredViewAsType(source,
        R.id.tv_tax_amount, "field 'tv_tax_amount'", TextView.class);
    target.tv_trigger_date = Utils.findRequiredViewAsType(source,
        R.id.tv_trigger_date, "field 'tv_trigger_date'", TextView.class);
    target.et_num_days_months = Utils.findRequiredViewAsType(source,
        R.id.et_num_days_months, "field 'et_num_days_months'", EditText.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source,
        R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_no_of_days_months = Utils.findRequiredViewAsType(source,
        R.id.tv_no_of_days_months, "field 'tv_no_of_days_months'", TextView.class);
    target.ll_no_of_days_months = Utils.findRequiredViewAsType(source,
        R.id.ll_no_of_days_months, "field 'll_no_of_days_months'", LinearLayout.class);
    view = Utils.findRequiredView(source,
        R.id.ll_trigger_date, "method 'onTriggerDateClicked'");
    viewTriggerDate = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before calling
    // the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTriggerDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before releasing views, so the bindings already
    // count as cleared while the fields are reset.
    EditInstallmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_fee_amount = null;
    target.tv_tax_amount_label = null;
    target.tv_tax_amount = null;
    target.tv_trigger_date = null;
    target.et_num_days_months = null;
    target.tv_total_amount = null;
    target.tv_no_of_days_months = null;
    target.ll_no_of_days_months = null;

    // Removing the listener drops the row view's reference to the activity.
    viewTriggerDate.setOnClickListener(null);
    viewTriggerDate = null;
  }
}
