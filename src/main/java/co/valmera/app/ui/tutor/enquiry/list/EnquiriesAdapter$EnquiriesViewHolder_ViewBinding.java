/*
 * Puts the views of one enquiry list row into the holder's fields, and sends clicks on the
 * follow-up update label and on the whole row to the holder's handlers. The constructor finds each
 * view by id in the row view. The Utils lookups throw if an id is missing or has the wrong type,
 * so the row layout must contain every id listed here. unbind undoes both the fields and the
 * listeners, and it may run only once.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class EnquiriesAdapter$EnquiriesViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which also marks the
   * binding as used up.
   */
  private EnquiriesAdapter.EnquiriesViewHolder target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View followupStatusUpdateView;

  private View itemLayoutView;

  public EnquiriesAdapter$EnquiriesViewHolder_ViewBinding(
      final EnquiriesAdapter.EnquiriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_enquiry_status = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_status, "field 'tv_enquiry_status'", TextView.class);
    target.civ_enquiry_status = Utils.findRequiredViewAsType(source, R.id.civ_enquiry_status, "field 'civ_enquiry_status'", CircularImageView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    // The view is fetched without a type first because it serves both a field and a click handler.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_followup_status_update, "field 'tv_followup_status_update' and method 'onUpdateFollowupStatusClicked'");
    target.tv_followup_status_update = Utils.castView(view, R.id.tv_followup_status_update, "field 'tv_followup_status_update'", TextView.class);
    followupStatusUpdateView = view;
    // DebouncingOnClickListener ignores further clicks that follow in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateFollowupStatusClicked();
      }
    });
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_followup_type = Utils.findRequiredViewAsType(source, R.id.tv_followup_type, "field 'tv_followup_type'", TextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    // The row container is bound only for its click. No holder field keeps it.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onEnquiryClicked'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnquiryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiriesAdapter.EnquiriesViewHolder target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_enquiry_status = null;
    target.civ_enquiry_status = null;
    target.tv_subject = null;
    target.tv_followup_status_update = null;
    target.tv_date_time = null;
    target.tv_followup_type = null;
    target.view_divider = null;
    target.common_layout_footer = null;

    // Clearing the listeners stops the row views from keeping a reference to the holder after
    // unbind.
    followupStatusUpdateView.setOnClickListener(null);
    followupStatusUpdateView = null;
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
