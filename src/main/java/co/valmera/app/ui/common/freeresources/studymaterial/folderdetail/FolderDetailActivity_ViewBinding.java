/*
 * Connects FolderDetailActivity's annotated fields to the views in its layout and routes clicks on
 * the add-attachments card to onAddAttachmentsClicked. The constructor looks up each required view
 * by id, casts it to the field's type, and keeps the card so unbind can remove its listener.
 * unbind clears the target reference and every view field, and it may run only once.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class FolderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private FolderDetailActivity target;

    private View addAttachmentsView;

    public FolderDetailActivity_ViewBinding(final FolderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has the wrong type,
        // naming the field in the message, so a layout mismatch surfaces at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
        target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
        target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_add_attachments, "field 'cv_add_attachments' and method 'onAddAttachmentsClicked'");
        target.cv_add_attachments = Utils.castView(view, R.id.cv_add_attachments, "field 'cv_add_attachments'", CardView.class);
        addAttachmentsView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap triggers onAddAttachmentsClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAttachmentsClicked();
            }
        });
        target.rv_attachments_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_attachments_photos'", RecyclerView.class);
        target.rv_attachments_docs = Utils.findRequiredViewAsType(source, R.id.rv_docs, "field 'rv_attachments_docs'", RecyclerView.class);
        target.attachments_label = Utils.findRequiredView(source, R.id.attachments_label, "field 'attachments_label'");
    }

    @Override
    public void unbind() {
        FolderDetailActivity target = this.target;
        // A second call to unbind throws here, because the target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_folder_name = null;
        target.iv_tag = null;
        target.tv_tags = null;
        target.cv_add_attachments = null;
        target.rv_attachments_photos = null;
        target.rv_attachments_docs = null;
        target.attachments_label = null;

        // The listener is removed so the card no longer holds a reference back to the activity.
        addAttachmentsView.setOnClickListener(null);
        addAttachmentsView = null;
    }
}
