/*
 * Connects the image, label and checkbox of an EnquiryFilterViewHolder to a row view, and routes
 * the row's two inputs to the holder. Check changes on cb_option_select go to
 * onCheckChangedFilter. Taps anywhere on ll_option go to onSelectUnselectClicked, which clicks the
 * checkbox and so ends up in the same check handler. unbind clears the fields and both listeners
 * and may run only once.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding implements Unbinder {
  private EnquiryFilterAdapter.EnquiryFilterViewHolder target;

  private View checkBoxView;

  private View optionView;

  public EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding(final EnquiryFilterAdapter.EnquiryFilterViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv_option = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'iv_option'", CircularImageView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    // The checkbox is kept in checkBoxView as well as being cast into the field, because unbind
    // still needs it to remove the check listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.cb_option_select, "field 'cb_option_select' and method 'onCheckChangedFilter'");
    target.cb_option_select = Utils.castView(view, R.id.cb_option_select, "field 'cb_option_select'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckChangedFilter(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option, "method 'onSelectUnselectClicked'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectUnselectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnquiryFilterAdapter.EnquiryFilterViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing the listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_option = null;
    target.tv_option = null;
    target.cb_option_select = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    optionView.setOnClickListener(null);
    optionView = null;
  }
}
