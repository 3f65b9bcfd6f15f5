/*
 * Binds AnnouncementHistoryFragment's views from its inflated layout: each required view is looked
 * up by id and stored in the matching field, cast where the field type needs it. The search row
 * and the make-announcement button get debouncing click listeners calling onSearchClicked and
 * onAddNoticeClicked. Both clickable views are also kept in their own fields so unbind can detach
 * their listeners after clearing the fragment's fields. The fragment passes this Unbinder to
 * setUnbinder, and unbind may run only once.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AnnouncementHistoryFragment_ViewBinding implements Unbinder {
  private AnnouncementHistoryFragment target;

  private View layoutSearchView;

  private View btnMakeAnnouncementView;

  public AnnouncementHistoryFragment_ViewBinding(final AnnouncementHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails when the id is missing from source; the description names both the field and
    // the click method so the error points at either use.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls onSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recyclerViewNotices = Utils.findRequiredViewAsType(source, R.id.recyclerviewNotices, "field 'recyclerViewNotices'", RecyclerView.class);
    // ll_no_announcements is typed as a plain View, so no cast is needed.
    target.ll_no_announcements = Utils.findRequiredView(source, R.id.ll_no_announcements, "field 'll_no_announcements'");
    target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_make_announcement, "field 'btn_make_announcement' and method 'onAddNoticeClicked'");
    target.btn_make_announcement = Utils.castView(view, R.id.btn_make_announcement, "field 'btn_make_announcement'", Button.class);
    btnMakeAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoticeClicked();
      }
    });
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementHistoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.recyclerViewNotices = null;
    target.ll_no_announcements = null;
    target.tv_empty_sub_msg = null;
    target.btn_make_announcement = null;
    target.swipe_refresh_layout = null;

    // Listeners are removed through the kept views, which remain reachable after the fragment
    // fields are nulled.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    btnMakeAnnouncementView.setOnClickListener(null);
    btnMakeAnnouncementView = null;
  }
}
