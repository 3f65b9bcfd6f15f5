/*
 * Binds each annotated view field of FeeStructureActivity to its view in the given root and routes
 * three click targets to the activity's handlers through debouncing listeners. The activity
 * obtains this object through ButterKnife.bind(this) in setUp and hands it to setUnBinder. unbind
 * clears the fields and listeners again and may run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.structure;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class FeeStructureActivity_ViewBinding implements Unbinder {
  private FeeStructureActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View createInstallmentsView;

  private View taxOptionView;

  private View batchesView;

  public FeeStructureActivity_ViewBinding(final FeeStructureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_template_name = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'et_template_name'", EditText.class);
    target.et_fee_amount = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'et_fee_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_tax_option, "field 'll_tax_option' and method 'onTaxOptionClicked'");
    target.ll_tax_option = view;
    taxOptionView = view;
    // A debouncing listener drops a second click that arrives in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxOptionClicked();
      }
    });
    target.tv_tax_option = Utils.findRequiredViewAsType(source, R.id.tv_tax_option, "field 'tv_tax_option'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.et_num_installments = Utils.findRequiredViewAsType(source, R.id.et_num_installments, "field 'et_num_installments'", EditText.class);
    target.sw_auto_fee_structure = Utils.findRequiredViewAsType(source, R.id.sw_auto_fee_structure, "field 'sw_auto_fee_structure'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_batches, "field 'll_batches' and method 'onBatchesListClicked'");
    target.ll_batches = view;
    batchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBatchesListClicked();
      }
    });
    target.tv_batches = Utils.findRequiredViewAsType(source, R.id.tv_batches, "field 'tv_batches'", TextView.class);
    target.tv_installment_number_label = Utils.findRequiredViewAsType(source, R.id.tv_installment_number_label, "field 'tv_installment_number_label'", TextView.class);
    target.spinner_installment_number = Utils.findRequiredViewAsType(source, R.id.spinner_installment_number, "field 'spinner_installment_number'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_create_installments, "field 'btn_create_installments' and method 'onCreateInstallmentClicked'");
    // The view is looked up once and also used below as the listener host, so it is cast here
    // rather than found again.
    target.btn_create_installments = Utils.castView(view, R.id.btn_create_installments, "field 'btn_create_installments'", Button.class);
    createInstallmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateInstallmentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeeStructureActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_template_name = null;
    target.et_fee_amount = null;
    target.ll_tax_option = null;
    target.tv_tax_option = null;
    target.tv_total_amount = null;
    target.et_num_installments = null;
    target.sw_auto_fee_structure = null;
    target.ll_batches = null;
    target.tv_batches = null;
    target.tv_installment_number_label = null;
    target.spinner_installment_number = null;
    target.btn_create_installments = null;

    // Removing the listeners stops the views from keeping a reference to the unbound activity.
    taxOptionView.setOnClickListener(null);
    taxOptionView = null;
    batchesView.setOnClickListener(null);
    batchesView = null;
    createInstallmentsView.setOnClickListener(null);
    createInstallmentsView = null;
  }
}
