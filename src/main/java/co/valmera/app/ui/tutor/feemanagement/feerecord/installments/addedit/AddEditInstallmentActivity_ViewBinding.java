/*
 * Butter Knife binding for AddEditInstallmentActivity. The constructor looks up each view by id in
 * source, assigns it to the activity's fields, and attaches debounced click listeners that call
 * onSelectDateTimeClicked and onDoneClicked. unbind undoes this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AddEditInstallmentActivity_ViewBinding implements Unbinder {
    private AddEditInstallmentActivity target;

    private View viewSelectDate;
    private View viewDone;

    public AddEditInstallmentActivity_ViewBinding(final AddEditInstallmentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is not present in the layout, naming the field or
        // method in the message.
        target.et_fee_amount = Utils.findRequiredViewAsType(source, R.id.et_fee_amount, "field 'et_fee_amount'", EditText.class);
        target.tv_tax_amount_heading = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount_heading, "field 'tv_tax_amount_heading'", TextView.class);
        target.tv_tax_amount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tv_tax_amount'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        // tv_select_date is both a field and a click target, so it is found once, cast, and kept
        // in viewSelectDate so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateTimeClicked'");
        target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSelectDateTimeClicked();
            }
        });
        target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
        target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
        // b_done has no field, only a click handler, so it is kept just in viewDone.
        view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddEditInstallmentActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_fee_amount = null;
        target.tv_tax_amount_heading = null;
        target.tv_tax_amount = null;
        target.tv_total_amount = null;
        target.tv_select_date = null;
        target.et_notes = null;
        target.spinner_status = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
