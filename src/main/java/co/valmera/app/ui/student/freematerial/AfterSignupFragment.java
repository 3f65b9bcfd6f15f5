/*
 * Shows a free-material pop-up as a dialog with one button. Tapping it closes the dialog, logs an
 * analytics event and opens the free resources screen. Views are bound in onCreateView, and the
 * Unbinder that binding returns is released in onDestroy.
 */
package co.valmera.app.ui.student.freematerial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

public class AfterSignupFragment extends DialogFragment {

    public static final String TAG = AfterSignupFragment.class.getSimpleName();

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_free_material, container);
        // A transparent window background means only the inflated layout's own drawing shows
        // around its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.b_contact_sales)
    public void onViewFreeResourcesClicked() {
        dismiss();
        // The event name passed here is the label the click is recorded under.
        AppConstants.logEvent(getContext(), "Free resources pop-up click");
        startActivity(new Intent(getActivity(), FreeResourcesActivity.class));
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment whose onCreateView never ran, so it has no binding to
        // release.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
