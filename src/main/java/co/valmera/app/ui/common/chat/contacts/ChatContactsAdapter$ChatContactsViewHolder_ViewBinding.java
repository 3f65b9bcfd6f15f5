/*
 * ButterKnife binding for a contact row's view holder: it fills the image, name, batch text and
 * divider fields from the row's view and clears them on unbind. Every view is required, so a row
 * layout without any of these ids fails at bind time.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class ChatContactsAdapter$ChatContactsViewHolder_ViewBinding implements Unbinder {
    private ChatContactsAdapter.ChatContactsViewHolder target;

    public ChatContactsAdapter$ChatContactsViewHolder_ViewBinding(ChatContactsAdapter.ChatContactsViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // of the wrong type.
        target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", CircularImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_batches = Utils.findRequiredViewAsType(source, R.id.tv_batches, "field 'tv_batches'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        ChatContactsAdapter.ChatContactsViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewUser = null;
        target.tv_name = null;
        target.tv_batches = null;
        target.view = null;
    }
}
