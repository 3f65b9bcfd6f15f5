/*
 * Connects an attachment row's holder to its views: the constructor finds each required view in
 * the row by id and stores it on the holder's fields, and unbind later sets those fields back to
 * null. Unbind works once, because the first call clears the stored holder reference.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AttachmentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields were filled. Null after unbind has run, which is how a repeated
   * unbind is detected and rejected.
   */
  private AttachmentDetailsAdapter.ViewHolder b;

  public AttachmentDetailsAdapter$ViewHolder_ViewBinding(AttachmentDetailsAdapter.ViewHolder target,
      View source) {
    this.b = target;
    target.tv_attachment_name = Utils.findRequiredViewAsType(source, R.id.tv_attachment_name, "field 'tv_attachment_name'", TextView.class);
    target.tv_attachment_owner = Utils.findRequiredViewAsType(source, R.id.tv_attachment_owner, "field 'tv_attachment_owner'", TextView.class);
    target.iv_options = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'iv_options'", ImageView.class);
    target.iv_attachment_icon = Utils.findRequiredViewAsType(source, R.id.iv_attachment_icon, "field 'iv_attachment_icon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AttachmentDetailsAdapter.ViewHolder target = this.b;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;
    target.tv_attachment_name = null;
    target.tv_attachment_owner = null;
    target.iv_options = null;
    target.iv_attachment_icon = null;
    target.progressBar = null;
  }
}
