/*
 * Connects EditProfileActivity's view fields to views found under a given root, and wires the
 * change-photo click. The constructor looks up each required view by id with its expected type,
 * and keeps the tv_change_dp view so that unbind can remove its listener. unbind clears the
 * activity's fields and that listener, and works only once.
 */
package co.valmera.app.ui.common.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View changeDpView;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so layout changes show up when the views are bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_dp = Utils.findRequiredViewAsType(source, R.id.iv_dp, "field 'iv_dp'", CircularImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_mobile_no = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tv_mobile_no'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.et_bio = Utils.findRequiredViewAsType(source, R.id.et_bio, "field 'et_bio'", EditText.class);
    target.ll_bank_details = Utils.findRequiredViewAsType(source, R.id.ll_bank_details, "field 'll_bank_details'", LinearLayout.class);
    target.et_beneficiary_name = Utils.findRequiredViewAsType(source, R.id.et_beneficiary_name, "field 'et_beneficiary_name'", EditText.class);
    target.et_account_no = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'et_account_no'", EditText.class);
    target.et_ifsc_code = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'et_ifsc_code'", EditText.class);
    // The method name in the description is used only in the error reported if tv_change_dp is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_change_dp, "method 'onClickChangeDp'");
    changeDpView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap runs onClickChangeDp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickChangeDp();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_dp = null;
    target.et_name = null;
    target.tv_mobile_no = null;
    target.tv_email = null;
    target.et_bio = null;
    target.ll_bank_details = null;
    target.et_beneficiary_name = null;
    target.et_account_no = null;
    target.et_ifsc_code = null;

    changeDpView.setOnClickListener(null);
    changeDpView = null;
  }
}
