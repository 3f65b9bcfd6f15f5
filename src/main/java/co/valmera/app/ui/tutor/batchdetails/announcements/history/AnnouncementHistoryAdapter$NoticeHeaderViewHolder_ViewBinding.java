/*
 * Binds the day-heading holder's single required TextView from source into tv_heading and clears
 * it on unbind; a second unbind throws IllegalStateException because target is already null.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AnnouncementHistoryAdapter$NoticeHeaderViewHolder_ViewBinding implements Unbinder {
  private AnnouncementHistoryAdapter.NoticeHeaderViewHolder target;

  public AnnouncementHistoryAdapter$NoticeHeaderViewHolder_ViewBinding(
      AnnouncementHistoryAdapter.NoticeHeaderViewHolder target, View source) {
    this.target = target;

    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementHistoryAdapter.NoticeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_heading = null;
  }
}
