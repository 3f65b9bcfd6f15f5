/*
 * Dialog that invites a tutor to upgrade to pro. It gives the dialog window a transparent
 * background and binds its views with Butter Knife. Once the container has been laid out, it
 * places the inner panel 30% down the container with 30dp side margins. "Contact sales" opens an
 * Intercom message composer with preset text and closes the dialog. "Do later" only closes it.
 */
package co.valmera.app.ui.tutor.upgradepro;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;


import io.intercom.android.sdk.Intercom;

public class UpgradeProTutorFragment extends DialogFragment {

    public static final String TAG = UpgradeProTutorFragment.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.ll_pro)
    LinearLayout ll_pro;

    @BindView(R.id.ll_container_pro)
    LinearLayout ll_container_pro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_upgrade_pro, container);
        // The transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A one-element array is used because the lambda can only capture effectively final
            // locals.
            final int[] height = new int[1];
            // Height is only known after layout, so the top margin is set from a posted runnable
            ll_container_pro.post(() -> {
                height[0] = ll_container_pro.getHeight();
                // These new MATCH_PARENT params replace whatever ll_pro had in the layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Example: a container 1000 px tall gives a 300 px top margin.
                layoutParams.setMargins(ImageLoaderUtils.dpToPx(30F), (int) (height[0] * .3), ImageLoaderUtils.dpToPx(30F), 0);
                ll_pro.setLayoutParams(layoutParams);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.b_contact_sales)
    public void onContactSalesClicked() {
        // Opens the composer prefilled with str_get_premium_text, then closes the dialog.
        Intercom.client().displayMessageComposer(getString(R.string.str_get_premium_text));
        dismiss();
    }

    @OnClick(R.id.tv_do_later)
    public void onDoLaterClicked() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran, so the check avoids a null dereference.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }


}
