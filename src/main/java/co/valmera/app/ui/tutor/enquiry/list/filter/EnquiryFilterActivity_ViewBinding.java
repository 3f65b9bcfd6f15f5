/*
 * Connects the view fields of EnquiryFilterActivity and its Done button to the inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id and wires b_done to
 * onDoneClicked. unbind nulls the fields, detaches the click listener and may run only once.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EnquiryFilterActivity_ViewBinding implements Unbinder {
  private EnquiryFilterActivity target;

  private View doneView;

  public EnquiryFilterActivity_ViewBinding(final EnquiryFilterActivity target, View source) {
    this.target = target;

    View view;
    target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);
    target.rv_followup = Utils.findRequiredViewAsType(source, R.id.rv_followup, "field 'rv_followup'", RecyclerView.class);
    target.ll_btn_done = Utils.findRequiredViewAsType(source, R.id.ll_btn_done, "field 'll_btn_done'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    doneView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it, so a
    // quick double tap calls onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiryFilterActivity target = this.target;
    // A second unbind throws here instead of touching views whose bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_status = null;
    target.rv_followup = null;
    target.ll_btn_done = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
