/*
 * Connects an AnnouncementHistoryAdapter item holder to its layout: the constructor looks up four
 * required child views in source and stores them in the holder's fields. Three are cast to
 * TextView or LinearLayout, and the footer is kept as a plain View. unbind clears those fields and
 * may run only once per binding.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AnnouncementHistoryAdapter$AnnouncementItemViewHolder_ViewBinding implements Unbinder {
  private AnnouncementHistoryAdapter.AnnouncementItemViewHolder target;

  public AnnouncementHistoryAdapter$AnnouncementItemViewHolder_ViewBinding(
      AnnouncementHistoryAdapter.AnnouncementItemViewHolder target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the id is missing from
    // source.
    target.tv_announcement_text = Utils.findRequiredViewAsType(source, R.id.tv_announcement_text, "field 'tv_announcement_text'", TextView.class);
    target.tv_announcement_details = Utils.findRequiredViewAsType(source, R.id.tv_announcement_details, "field 'tv_announcement_details'", TextView.class);
    target.ll_attachment_status = Utils.findRequiredViewAsType(source, R.id.ll_attachment_status, "field 'll_attachment_status'", LinearLayout.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
  }

  @Override
  public void unbind() {
    AnnouncementHistoryAdapter.AnnouncementItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_announcement_text = null;
    target.tv_announcement_details = null;
    target.ll_attachment_status = null;
    target.common_layout_footer = null;
  }
}
