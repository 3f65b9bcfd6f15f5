/*
 * Binds the adapter's main header holder: it finds the add-notice button and stores it cast to
 * Button. Its clicks go through a debouncing listener to onAddNoticeClicked on the holder, and the
 * raw view is kept so unbind can detach that listener.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding implements Unbinder {
  private AnnouncementHistoryAdapter.MainHeaderViewHolder target;

  /**
   * Held apart from the holder field because unbind nulls the holder field first and still needs
   * this view to remove its click listener.
   */
  private View buttonAddNoticeView;

  public AnnouncementHistoryAdapter$MainHeaderViewHolder_ViewBinding(
      final AnnouncementHistoryAdapter.MainHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_add_notice, "field 'button_add_notice' and method 'onAddNoticeClicked'");
    target.button_add_notice = Utils.castView(view, R.id.button_add_notice, "field 'button_add_notice'", Button.class);
    buttonAddNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoticeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementHistoryAdapter.MainHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_add_notice = null;

    buttonAddNoticeView.setOnClickListener(null);
    buttonAddNoticeView = null;
  }
}
