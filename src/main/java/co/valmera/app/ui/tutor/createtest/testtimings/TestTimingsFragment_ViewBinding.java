/*
 * ButterKnife Unbinder for TestTimingsFragment. The constructor finds each required view in
 * source, stores it in the fragment's package-visible or public field, and wires the clickable
 * views to the fragment's handlers. It keeps its own references to those clickable views so that
 * unbind can later remove their listeners. unbind clears the fragment's view fields and listeners
 * and may run only once.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class TestTimingsFragment_ViewBinding implements Unbinder {
  private TestTimingsFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners; the done button has
   * no field on the fragment.
   */
  private View viewSelectDate;

  private View viewSelectTime;

  private View viewSelectStartTime;

  private View viewSelectEndTime;

  private View viewDone;

  /**
   * findRequiredView throws if an id is missing from the layout, using the description string in
   * its message, so the layout must contain every view listed here.
   */
  public TestTimingsFragment_ViewBinding(final TestTimingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateClicked'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    viewSelectDate = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one picker rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onSelectTimeClicked'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTimeClicked();
      }
    });
    // Views without click handlers are looked up and stored directly, with no local reference
    // kept.
    target.cb_send_sms_test = Utils.findRequiredViewAsType(source, R.id.cb_send_sms_test, "field 'cb_send_sms_test'", CheckBox.class);
    target.ll_offline_proprofs_time = Utils.findRequiredView(source, R.id.ll_offline_proprofs_time, "field 'll_offline_proprofs_time'");
    target.ll_cms_time = Utils.findRequiredView(source, R.id.ll_cms_time, "field 'll_cms_time'");
    view = Utils.findRequiredView(source, R.id.tv_select_start_time, "field 'tv_select_start_time' and method 'onSelectStartDateClicked'");
    target.tv_select_start_time = Utils.castView(view, R.id.tv_select_start_time, "field 'tv_select_start_time'", TextView.class);
    viewSelectStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_time, "field 'tv_select_end_time' and method 'onSelectEndDateClicked'");
    target.tv_select_end_time = Utils.castView(view, R.id.tv_select_end_time, "field 'tv_select_end_time'", TextView.class);
    viewSelectEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectEndDateClicked();
      }
    });
    // b_done is bound only for its click handler; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestTimingsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so the binding never points at the fragment once
    // unbinding has begun.
    this.target = null;

    target.tv_select_date = null;
    target.tv_select_time = null;
    target.cb_send_sms_test = null;
    target.ll_offline_proprofs_time = null;
    target.ll_cms_time = null;
    target.tv_select_start_time = null;
    target.tv_select_end_time = null;

    // Removing listeners keeps the views from calling back into a fragment whose views are being
    // torn down.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewSelectStartTime.setOnClickListener(null);
    viewSelectStartTime = null;
    viewSelectEndTime.setOnClickListener(null);
    viewSelectEndTime = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
