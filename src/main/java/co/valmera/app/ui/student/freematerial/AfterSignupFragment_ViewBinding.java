/*
 * Wires AfterSignupFragment to its layout. The constructor assigns the container view and sends
 * taps on the contact-sales button to onViewFreeResourcesClicked, and unbind undoes both.
 */
package co.valmera.app.ui.student.freematerial;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AfterSignupFragment_ViewBinding implements Unbinder {
    private AfterSignupFragment target;

    private View contactSalesView;

    public AfterSignupFragment_ViewBinding(final AfterSignupFragment target, View source) {
        this.target = target;

        View view;
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.b_contact_sales, "method 'onViewFreeResourcesClicked'");
        // The button is kept in a field so that unbind can detach its listener later.
        contactSalesView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a burst of clicks starts the
        // free resources screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewFreeResourcesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AfterSignupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_container = null;

        // Removing the listener stops a late tap from calling into a fragment whose bindings are
        // already cleared.
        contactSalesView.setOnClickListener(null);
        contactSalesView = null;
    }
}
