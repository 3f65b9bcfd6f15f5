/*
 * Fills the activity's toolbar and history list fields with views found by id in the source view,
 * and the constructor throws if an id is missing or has the wrong type. unbind nulls both fields
 * and forgets the target, so a second call throws IllegalStateException.
 */
package co.valmera.app.ui.tutor.enquiry.details.history;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class EnquiryHistoryActivity_ViewBinding implements Unbinder {
  private EnquiryHistoryActivity target;

  public EnquiryHistoryActivity_ViewBinding(EnquiryHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_enquiry_history = Utils.findRequiredViewAsType(source, R.id.rv_enquiry_history, "field 'rv_enquiry_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnquiryHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_enquiry_history = null;
  }
}
