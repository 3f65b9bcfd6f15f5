/*
 * Fills and clears the three view fields of a CownersViewHolder: the constructor looks each view
 * up by id in the row view, and unbind nulls them and refuses a second call.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class TutorCownersAdapter$CownersViewHolder_ViewBinding implements Unbinder {
    private TutorCownersAdapter.CownersViewHolder target;

    public TutorCownersAdapter$CownersViewHolder_ViewBinding(TutorCownersAdapter.CownersViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type, and the
        // message names the field.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", CircularImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    public void unbind() {
        TutorCownersAdapter.CownersViewHolder target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_name = null;
        target.tv_number = null;
    }
}
