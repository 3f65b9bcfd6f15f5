/*
 * Finds the activity's toolbar and four EditText fields in the given root view by id and assigns
 * them. findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * those fields along with the target reference, and a second call throws IllegalStateException.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TaxDetailsActivity_ViewBinding implements Unbinder {
    private TaxDetailsActivity target;

    public TaxDetailsActivity_ViewBinding(TaxDetailsActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_billing_details = Utils.findRequiredViewAsType(source, R.id.et_billing_details, "field 'et_billing_details'", EditText.class);
        target.et_tax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'et_tax'", EditText.class);
        target.et_gstin = Utils.findRequiredViewAsType(source, R.id.et_gstin, "field 'et_gstin'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    }

    @Override
    public void unbind() {
        TaxDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the null check above.
        this.target = null;

        target.toolbar = null;
        target.et_billing_details = null;
        target.et_tax = null;
        target.et_gstin = null;
        target.et_address = null;
    }
}
