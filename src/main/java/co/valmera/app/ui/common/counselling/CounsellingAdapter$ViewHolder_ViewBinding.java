/*
 * Looks up one video row's thumbnail, duration, title and description views by id in the row's
 * root view and stores them in the holder's fields; each lookup fails if the view is absent or has
 * a different type. unbind nulls those fields and drops the holder.
 */
package co.valmera.app.ui.common.counselling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CounsellingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CounsellingAdapter.ViewHolder target;

    public CounsellingAdapter$ViewHolder_ViewBinding(CounsellingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        CounsellingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so calling unbind a second time throws IllegalStateException rather than
        // running again.
        this.target = null;

        target.iv_thumbnail = null;
        target.tv_video_duration = null;
        target.tv_title = null;
        target.tv_desc = null;
    }
}
