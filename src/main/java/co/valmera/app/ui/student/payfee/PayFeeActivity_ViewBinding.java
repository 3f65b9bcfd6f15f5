/*
 * Wires PayFeeActivity's toolbar, pay button, transaction list and note view from the given root
 * view, and routes pay-button clicks to onPayFeeClicked. The button view is kept so unbind can
 * remove its listener. Each lookup fails at bind time if the layout lacks that id.
 */
package co.valmera.app.ui.student.payfee;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PayFeeActivity_ViewBinding implements Unbinder {
    private PayFeeActivity target;
    private View payFeeButtonView;

    public PayFeeActivity_ViewBinding(PayFeeActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btn_pay_fee, "field 'btn_pay_fee' and method 'onPayFeeClicked'");
        target.btn_pay_fee = Utils.castView(view, R.id.btn_pay_fee, "field 'btn_pay_fee'", Button.class);
        payFeeButtonView = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate checkout opens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayFeeClicked();
            }
        });
        target.recyclerTransactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'recyclerTransactions'", RecyclerView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    }

    @Override
    public void unbind() {
        PayFeeActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected, because the target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.btn_pay_fee = null;
        target.recyclerTransactions = null;
        target.tv_note = null;
        // Removing the listener stops the button from keeping a reference to the destroyed
        // activity.
        payFeeButtonView.setOnClickListener(null);
        payFeeButtonView = null;
    }
}
