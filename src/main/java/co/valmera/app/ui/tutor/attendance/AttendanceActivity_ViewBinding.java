/*
 * Connects the activity's view fields and click handlers to views found under a root view. The
 * constructor looks up each required id, casts it to the field's type, and for the four clickable
 * views keeps the view and installs a debounced listener that calls the activity's handler. Both
 * the add-topic text and the topic row call onAddTopicClicked. unbind reverses all of this and can
 * run only once.
 */
package co.valmera.app.ui.tutor.attendance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Keeps the activity and each clicked view so unbind can clear the fields and remove exactly the
 * listeners it set.
 */
public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View layoutSearchView;

  private View buttonAttendanceView;

  private View addTopicView;

  private View topicLayoutView;

  /**
   * Every lookup is required: an absent id fails with the given description rather than leaving
   * the field null.
   */
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // For clickable views the raw view is found first so the same instance can be cast into the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // sheets or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.rv_date_select = Utils.findRequiredViewAsType(source, R.id.rv_date_select, "field 'rv_date_select'", RecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_attendance, "field 'button_attendance' and method 'onMarkUpdateClicked'");
    target.button_attendance = Utils.castView(view, R.id.button_attendance, "field 'button_attendance'", Button.class);
    buttonAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMarkUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "field 'tv_add_topic' and method 'onAddTopicClicked'");
    target.tv_add_topic = Utils.castView(view, R.id.tv_add_topic, "field 'tv_add_topic'", TextView.class);
    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTopicClicked();
      }
    });
    // The topic row shares the add-topic handler, so the dialog opens from either state that
    // setTopic shows.
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic' and method 'onAddTopicClicked'");
    target.ll_topic = Utils.castView(view, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    topicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTopicClicked();
      }
    });
    target.tv_topic_label = Utils.findRequiredViewAsType(source, R.id.tv_topic_label, "field 'tv_topic_label'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.iv_rating = Utils.findRequiredViewAsType(source, R.id.iv_rating, "field 'iv_rating'", ImageView.class);
  }

  /**
   * Nulls the target before clearing anything, so a second call throws instead of touching
   * released views.
   */
  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nested_scroll_view = null;
    target.frameLayout = null;
    target.layout_search = null;
    target.search_view = null;
    target.tv_search = null;
    target.rv_date_select = null;
    target.tv_date = null;
    target.button_attendance = null;
    target.tv_add_topic = null;
    target.ll_topic = null;
    target.tv_topic_label = null;
    target.tv_topic = null;
    target.tv_rating = null;
    target.iv_rating = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    buttonAttendanceView.setOnClickListener(null);
    buttonAttendanceView = null;
    addTopicView.setOnClickListener(null);
    addTopicView = null;
    topicLayoutView.setOnClickListener(null);
    topicLayoutView = null;
  }
}
