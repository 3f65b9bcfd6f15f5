/*
 * Looks up each view of a sign-up row by its resource id and stores it in the matching field of a
 * SignUpsAdapter.SignUpsViewHolder, then clears those fields again on unbind. The holder is kept
 * only so that unbind can reach it, and unbind works once per binding.
 */
package co.valmera.app.ui.tutor.signups;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class SignUpsAdapter$SignUpsViewHolder_ViewBinding implements Unbinder {
    private SignUpsAdapter.SignUpsViewHolder target;

    /**
     * Each lookup throws if the id is absent from source, and the AsType calls also check the
     * view's class; the quoted field name goes into that error message. rl_badge and ll_select are
     * plain View fields, so they need no cast.
     */
    public SignUpsAdapter$SignUpsViewHolder_ViewBinding(SignUpsAdapter.SignUpsViewHolder target, View source) {
        this.target = target;

        target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", CircularImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.iv_dots = Utils.findRequiredViewAsType(source, R.id.iv_dots, "field 'iv_dots'", ImageView.class);
        target.rl_badge = Utils.findRequiredView(source, R.id.rl_badge, "field 'rl_badge'");
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.ll_select = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select'");
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SignUpsAdapter.SignUpsViewHolder target = this.target;
        // Clearing target before nulling the fields makes any second unbind fail here instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewUser = null;
        target.tv_name = null;
        target.tv_number = null;
        target.iv_dots = null;
        target.rl_badge = null;
        target.tv_date = null;
        target.ll_select = null;
        target.cb_select = null;
    }
}
