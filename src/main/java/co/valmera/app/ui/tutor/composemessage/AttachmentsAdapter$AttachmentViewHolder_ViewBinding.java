/*
 * Connects an AttachmentViewHolder to the views of an inflated row. It looks up each required view
 * by id, stores it in the holder's field with the expected widget type, and attaches click
 * listeners that call the holder's handlers. Both the preview image and the ll_options container
 * go to onAttachmentImageClicked. The clickable views are kept in fields so that unbind can detach
 * their listeners. unbind also clears the holder's fields and may run only once.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AttachmentsAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private AttachmentsAdapter.AttachmentViewHolder target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View attachmentView;

  private View removeAttachmentView;

  private View downloadAttachmentView;

  private View optionsView;

  public AttachmentsAdapter$AttachmentViewHolder_ViewBinding(final AttachmentsAdapter.AttachmentViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no view with this id; the description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'iv_attachment' and method 'onAttachmentImageClicked'");
    target.iv_attachment = Utils.castView(view, R.id.iv_attachment, "field 'iv_attachment'", ImageView.class);
    attachmentView = view;
    // The anonymous listener captures target, so the view keeps the holder reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachmentImageClicked();
      }
    });
    target.iv_attachment_type = Utils.findRequiredViewAsType(source, R.id.iv_attachment_type, "field 'iv_attachment_type'", ImageView.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove_attachment, "field 'iv_remove_attachment' and method 'onRemoveAttachmentClicked'");
    target.iv_remove_attachment = Utils.castView(view, R.id.iv_remove_attachment, "field 'iv_remove_attachment'", ImageView.class);
    removeAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveAttachmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download_attachment, "field 'iv_download_attachment' and method 'onAttachmentDownloadClicked'");
    target.iv_download_attachment = Utils.castView(view, R.id.iv_download_attachment, "field 'iv_download_attachment'", ImageView.class);
    downloadAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachmentDownloadClicked();
      }
    });
    target.pb_downloading = Utils.findRequiredViewAsType(source, R.id.pb_downloading, "field 'pb_downloading'", ProgressBar.class);
    // ll_options gets no holder field, only a listener. Tapping this container acts exactly like
    // tapping the preview image.
    view = Utils.findRequiredView(source, R.id.ll_options, "method 'onAttachmentImageClicked'");
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachmentImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentsAdapter.AttachmentViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachment = null;
    target.iv_attachment_type = null;
    target.tv_attachment = null;
    target.iv_remove_attachment = null;
    target.iv_download_attachment = null;
    target.pb_downloading = null;

    // Detaching the listeners drops the views' references to the captured holder.
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    removeAttachmentView.setOnClickListener(null);
    removeAttachmentView = null;
    downloadAttachmentView.setOnClickListener(null);
    downloadAttachmentView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
  }
}
