/*
 * Connects NewFolderActivity's fields to views found under a given root, and sends clicks on the
 * category row and the attachment card to the activity's handlers. The constructor looks up each
 * required view, casting where a field needs a specific type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind clears all of these and may run only once.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class NewFolderActivity_ViewBinding implements Unbinder {
    private NewFolderActivity target;

    private View viewSelectCategory;
    private View viewAddAttachments;

    /**
     * Views are looked up under source. The message strings name the field and method that need
     * each view, for use when a lookup fails.
     */
    public NewFolderActivity_ViewBinding(final NewFolderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_folder_name = Utils.findRequiredViewAsType(source, R.id.et_folder_name, "field 'et_folder_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_select_category, "field 'll_select_category' and method 'onSelectCategoryClicked'");
        target.ll_select_category = view;
        viewSelectCategory = view;
        // The debouncing listener routes the click to onSelectCategoryClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectCategoryClicked();
            }
        });
        target.tv_categories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tv_categories'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_add_attachments, "field 'cv_add_attachments' and method 'onAddAttachmentsClicked'");
        target.cv_add_attachments = Utils.castView(view, R.id.cv_add_attachments, "field 'cv_add_attachments'", CardView.class);
        viewAddAttachments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddAttachmentsClicked();
            }
        });
        target.rv_attachments_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_attachments_photos'", RecyclerView.class);
        target.rv_attachments_docs = Utils.findRequiredViewAsType(source, R.id.rv_docs, "field 'rv_attachments_docs'", RecyclerView.class);
        target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
        target.attachments_label = Utils.findRequiredView(source, R.id.attachments_label, "field 'attachments_label'");
    }

    @Override
    public void unbind() {
        NewFolderActivity target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_folder_name = null;
        target.ll_select_category = null;
        target.tv_categories = null;
        target.cv_add_attachments = null;
        target.rv_attachments_photos = null;
        target.rv_attachments_docs = null;
        target.bottom_view = null;
        target.attachments_label = null;

        // Detaching the listeners stops the kept views from calling into the released activity.
        viewSelectCategory.setOnClickListener(null);
        viewSelectCategory = null;
        viewAddAttachments.setOnClickListener(null);
        viewAddAttachments = null;

    }
}
