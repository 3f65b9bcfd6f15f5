/*
 * Fills the row holder's fields from the row view. The status and date TextViews are looked up
 * with a type check. The view button is fetched as a plain View through findRequiredView, so any
 * view type may sit under that id. unbind clears the three fields once, and a second call throws
 * IllegalStateException.
 */
package co.valmera.app.ui.tutor.enquiry.details.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EnquiryHistoryAdapter$EnquiryHistoryViewHolder_ViewBinding implements Unbinder {
  private EnquiryHistoryAdapter.EnquiryHistoryViewHolder target;

  public EnquiryHistoryAdapter$EnquiryHistoryViewHolder_ViewBinding(EnquiryHistoryAdapter.EnquiryHistoryViewHolder target,
      View source) {
    this.target = target;

    target.tv_enquiry_status = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_status, "field 'tv_enquiry_status'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_view_enquiry = Utils.findRequiredView(source, R.id.tv_view_enquiry, "field 'tv_view_enquiry'");
  }

  @Override
  public void unbind() {
    EnquiryHistoryAdapter.EnquiryHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enquiry_status = null;
    target.tv_date = null;
    target.tv_view_enquiry = null;
  }
}
