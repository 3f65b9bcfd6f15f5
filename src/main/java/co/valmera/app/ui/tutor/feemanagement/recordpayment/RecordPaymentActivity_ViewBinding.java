/*
 * Binds RecordPaymentActivity's annotated fields to views found in sourceView, and wires three of
 * those views to its click handlers. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time rather than later. unbind reverses all of this once: it clears the
 * fields and detaches the listeners so the views stop referring to the activity.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.valmera.zenith.R;

public class RecordPaymentActivity_ViewBinding implements Unbinder {
    private RecordPaymentActivity target;

    /**
     * These hold the views that got click listeners, kept only so unbind can detach them.
     */
    private View paymentModeClickListener;
    private View receiptDateClickListener;
    private View doneClickListener;

    public RecordPaymentActivity_ViewBinding(RecordPaymentActivity target, View sourceView) {
        this.target = target;

        // The strings name the field or method only for the failure message.
        target.tv_total_amount = Utils.findRequiredViewAsType(sourceView, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(sourceView, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        target.et_notes = Utils.findRequiredViewAsType(sourceView, R.id.et_notes, "field 'et_notes'", EditText.class);

        View view;
        view = Utils.findRequiredView(sourceView, R.id.tv_select_payment_mode, "field 'tv_select_payment_mode' and method 'onShowSpinnerClicked'");
        target.tv_select_payment_mode = Utils.castView(view, R.id.tv_select_payment_mode, "field 'tv_select_payment_mode'", TextView.class);
        paymentModeClickListener = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowSpinnerClicked();
            }
        });
        target.spinner_payment_mode = Utils.findRequiredViewAsType(sourceView, R.id.spinner_payment_mode, "field 'spinner_payment_mode'", NoDefaultSpinner.class);

        view = Utils.findRequiredView(sourceView, R.id.tv_receipt_date, "field 'tv_receipt_date' and method 'onReceiptDateChangeClicked'");
        target.tv_receipt_date = Utils.castView(view, R.id.tv_receipt_date, "field 'tv_receipt_date'", TextView.class);
        receiptDateClickListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReceiptDateChangeClicked();
            }
        });

        target.cb_send_sms_payment_mode = Utils.findRequiredViewAsType(sourceView, R.id.cb_send_sms_payment_mode, "field 'cb_send_sms_payment_mode'", CheckBox.class);
        // The invoice checkbox id binds to the field cb_send_sms_receipt, which onDoneClicked
        // passes to setSendInvoice.
        target.cb_send_sms_receipt = Utils.findRequiredViewAsType(sourceView, R.id.cb_send_invoice_receipt, "field 'cb_send_sms_receipt'", CheckBox.class);

        // Only a listener is attached for b_done; the activity has no field for this view.
        view = Utils.findRequiredView(sourceView, R.id.b_done, "method 'onDoneClicked'");
        doneClickListener = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RecordPaymentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_amount = null;
        target.tv_due_date = null;
        target.et_notes = null;
        target.tv_select_payment_mode = null;
        target.spinner_payment_mode = null;
        target.tv_receipt_date = null;
        target.cb_send_sms_payment_mode = null;
        target.cb_send_sms_receipt = null;

        // The three stored views keep their click listeners until this point, and each listener
        // holds target.
        paymentModeClickListener.setOnClickListener(null);
        paymentModeClickListener = null;

        receiptDateClickListener.setOnClickListener(null);
        receiptDateClickListener = null;

        doneClickListener.setOnClickListener(null);
        doneClickListener = null;
    }
}
