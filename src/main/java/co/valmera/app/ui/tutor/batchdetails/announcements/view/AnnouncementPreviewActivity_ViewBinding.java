/*
 * Binds the preview activity's view fields to views in the given source by resource id, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails in the
 * constructor rather than later with a null field.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AnnouncementPreviewActivity_ViewBinding implements Unbinder {
    private AnnouncementPreviewActivity target;

    public AnnouncementPreviewActivity_ViewBinding(AnnouncementPreviewActivity target, View source) {
        this.target = target;

        target.rv_attachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rv_attachments'", RecyclerView.class);
        target.tv_no_attachments = Utils.findRequiredViewAsType(source, R.id.tv_no_attachments, "field 'tv_no_attachments'", TextView.class);
        target.ll_item_announcement = Utils.findRequiredViewAsType(source, R.id.ll_item_announcement, "field 'll_item_announcement'", LinearLayout.class);
        target.tv_announcement_text = Utils.findRequiredViewAsType(source, R.id.tv_announcement_text, "field 'tv_announcement_text'", TextView.class);
        target.tv_announcement_details = Utils.findRequiredViewAsType(source, R.id.tv_announcement_details, "field 'tv_announcement_details'", TextView.class);
        target.ll_attachment_status = Utils.findRequiredViewAsType(source, R.id.ll_attachment_status, "field 'll_attachment_status'", LinearLayout.class);
        // The footer is bound as a plain View, so no type cast is checked for it.
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    }

    @Override
    public void unbind() {
        AnnouncementPreviewActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are cleared, any later access to these views from the activity sees
        // null.
        target.rv_attachments = null;
        target.tv_no_attachments = null;
        target.ll_item_announcement = null;
        target.tv_announcement_text = null;
        target.tv_announcement_details = null;
        target.ll_attachment_status = null;
        target.common_layout_footer = null;
    }
}
