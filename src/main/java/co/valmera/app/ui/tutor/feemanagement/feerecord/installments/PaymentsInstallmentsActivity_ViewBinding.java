/*
 * Connects PaymentsInstallmentsActivity to its layout. The constructor looks up each annotated
 * view by id, casts it into the matching field, and wires the add-instalment and save views to
 * their click handlers. unbind reverses this, clearing the fields and listeners so the activity's
 * views can be released. The constructor has to run after the layout is set, and unbind may run
 * only once.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PaymentsInstallmentsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PaymentsInstallmentsActivity target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View addInstalmentView;
    private View saveView;

    /**
     * source is the view tree that is searched. findRequiredViewAsType throws if an id is missing
     * or the view has another type, and names the field in its message.
     */
    public PaymentsInstallmentsActivity_ViewBinding(final PaymentsInstallmentsActivity target, View source) {
        this.target = target;


        target.tv_fee_record_student_name = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_student_name, "field 'tv_fee_record_student_name'", TextView.class);
        target.tv_fee_record_total_structure_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_total_structure_fee, "field 'tv_fee_record_total_structure_fee'", TextView.class);
        target.tv_fee_record_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_total_fee, "field 'tv_fee_record_total_fee'", TextView.class);
        target.tv_fee_record_discount = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_discount, "field 'tv_fee_record_discount'", TextView.class);
        target.tv_fee_record_tax_heading = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_tax_heading, "field 'tv_fee_record_tax_heading'", TextView.class);
        target.tv_fee_record_tax_value = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_tax_value, "field 'tv_fee_record_tax_value'", TextView.class);
        target.tv_fee_record_name = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_name, "field 'tv_fee_record_name'", TextView.class);
        target.tv_fee_record_amount_paid = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_amount_paid, "field 'tv_fee_record_amount_paid'", TextView.class);
        target.tv_fee_record_discounted_amount = Utils.findRequiredViewAsType(source, R.id.tv_fee_record_discounted_amount, "field 'tv_fee_record_discounted_amount'", TextView.class);
        target.rv_fee_record_instalments = Utils.findRequiredViewAsType(source, R.id.rv_fee_record_instalments, "field 'rv_fee_record_instalments'", RecyclerView.class);

        addInstalmentView = Utils.findRequiredView(source, R.id.tv_fee_record_add_instalment, "method 'onAddInstalmentClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap runs onAddInstalmentClicked once.
        addInstalmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddInstalmentClicked();
            }
        });

        saveView = Utils.findRequiredView(source, R.id.b_done, "method 'onSaveClicked'");
        // The same debouncing keeps a fast double tap from running onSaveClicked twice in a row.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentsInstallmentsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the check above catches any later call.
        this.target = null;

        target.tv_fee_record_student_name = null;
        target.tv_fee_record_total_structure_fee = null;
        target.tv_fee_record_total_fee = null;
        target.tv_fee_record_discount = null;
        target.tv_fee_record_tax_heading = null;
        target.tv_fee_record_tax_value = null;
        target.tv_fee_record_name = null;
        target.tv_fee_record_amount_paid = null;
        target.tv_fee_record_discounted_amount = null;
        target.rv_fee_record_instalments = null;

        // The listeners are removed before the views are dropped, so the anonymous listeners no
        // longer hold the activity.
        addInstalmentView.setOnClickListener(null);
        addInstalmentView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
