/*
 * Looks up the eight text views of one instalment row and stores them in the holder's fields;
 * unbind sets them all back to null. The row layout must contain every id used here, or binding
 * fails.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StructureInstallmentAdapter$StructureInstallmentHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private StructureInstallmentAdapter.StructureInstallmentHolder target;

  public StructureInstallmentAdapter$StructureInstallmentHolder_ViewBinding(
      StructureInstallmentAdapter.StructureInstallmentHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail with the quoted field name in
    // the message.
    target.tv_installment_index = Utils.findRequiredViewAsType(source,
        R.id.tv_installment_index, "field 'tv_installment_index'", TextView.class);
    target.tv_edit_installment = Utils.findRequiredViewAsType(source,
        R.id.tv_edit_installment, "field 'tv_edit_installment'", TextView.class);
    target.tv_fee_amount = Utils.findRequiredViewAsType(source,
        R.id.tv_fee_amount, "field 'tv_fee_amount'", TextView.class);
    target.tv_tax_amount_label = Utils.findRequiredViewAsType(source,
        R.id.tv_tax_amount_label, "field 'tv_tax_amount_label'", TextView.class);
    target.tv_tax_amount = Utils.findRequiredViewAsType(source,
        R.id.tv_tax_amount, "field 'tv_tax_amount'", TextView.class);
    target.tv_trigger_date = Utils.findRequiredViewAsType(source,
        R.id.tv_trigger_date, "field 'tv_trigger_date'", TextView.class);
    target.tv_num_days_months = Utils.findRequiredViewAsType(source,
        R.id.tv_num_days_months, "field 'tv_num_days_months'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source,
        R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    StructureInstallmentAdapter.StructureInstallmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; this binding sets no listeners, so there are none to remove.
    target.tv_installment_index = null;
    target.tv_edit_installment = null;
    target.tv_fee_amount = null;
    target.tv_tax_amount_label = null;
    target.tv_tax_amount = null;
    target.tv_trigger_date = null;
    target.tv_num_days_months = null;
    target.tv_total_amount = null;
  }
}
