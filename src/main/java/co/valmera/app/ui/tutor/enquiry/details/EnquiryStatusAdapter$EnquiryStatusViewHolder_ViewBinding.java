/*
 * Binds one row of the status list. The constructor stores the row's text and circle image in the
 * holder's fields and sets a debouncing click listener on the row container that calls
 * onStatusSelected. unbind clears the two fields and the listener, and may run only once; a second
 * call throws.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding implements Unbinder {
  private EnquiryStatusAdapter.EnquiryStatusViewHolder target;

  private View optionView;

  public EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding(final EnquiryStatusAdapter.EnquiryStatusViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.iv_option = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'iv_option'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_option, "method 'onStatusSelected'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusSelected();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiryStatusAdapter.EnquiryStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.iv_option = null;

    // The listener holds the holder, so it is detached here; nulling the field alone would leave
    // the view calling into the holder.
    optionView.setOnClickListener(null);
    optionView = null;
  }
}
