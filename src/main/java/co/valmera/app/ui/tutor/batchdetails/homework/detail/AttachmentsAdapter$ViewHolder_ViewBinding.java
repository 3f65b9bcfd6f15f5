/*
 * Connects the five views of an attachment row to the holder's fields and releases them again. The
 * constructor looks up each id in the given row view and casts it, failing if a view is missing or
 * has the wrong type. The unbind method nulls every field and then clears its target, so calling
 * unbind a second time throws IllegalStateException.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AttachmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentsAdapter.ViewHolder target;

  public AttachmentsAdapter$ViewHolder_ViewBinding(AttachmentsAdapter.ViewHolder target, View view) {
    this.target = target;

    // Lookups search the row view passed in, so that view must be the inflated
    // item_attachement_homework layout.
    target.iv_attachment_icon = Utils.findRequiredViewAsType(view, R.id.iv_attachment_icon, "field 'iv_attachment_icon'", ImageView.class);
    target.tv_attachment_name = Utils.findRequiredViewAsType(view, R.id.tv_attachment_name, "field 'tv_attachment_name'", TextView.class);
    target.tv_view_attachment = Utils.findRequiredViewAsType(view, R.id.tv_view_attachment, "field 'tv_view_attachment'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.iv_remove = Utils.findRequiredViewAsType(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttachmentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachment_icon = null;
    target.tv_attachment_name = null;
    target.tv_view_attachment = null;
    target.progressBar = null;
    target.iv_remove = null;
  }
}
