/*
 * Fills the four views of a PayFeeAdapter row holder from the inflated item view by id, failing at
 * bind time if any id is missing. unbind clears them so the holder no longer references the views.
 */
package co.valmera.app.ui.student.payfee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PayFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private co.valmera.app.ui.student.payfee.PayFeeAdapter.ViewHolder target;

    public PayFeeAdapter$ViewHolder_ViewBinding(co.valmera.app.ui.student.payfee.PayFeeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tv_installment_name = Utils.findRequiredViewAsType(source, R.id.tv_installment_name, "field 'tv_installment_name'", TextView.class);
        target.iv_remove_installment = Utils.findRequiredViewAsType(source, R.id.iv_remove_installment, "field 'iv_remove_installment'", ImageView.class);
        target.tv_tutor_name = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tv_tutor_name'", TextView.class);
        target.tv_fee_amount = Utils.findRequiredViewAsType(source, R.id.tv_fee_amount, "field 'tv_fee_amount'", TextView.class);
    }

    @Override
    public void unbind() {
        co.valmera.app.ui.student.payfee.PayFeeAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Calling unbind twice throws, since the target is already null after the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_installment_name = null;
        target.iv_remove_installment = null;
        target.tv_tutor_name = null;
        target.tv_fee_amount = null;
    }
}
