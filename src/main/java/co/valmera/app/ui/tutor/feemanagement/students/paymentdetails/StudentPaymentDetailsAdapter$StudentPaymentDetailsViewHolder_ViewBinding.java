/*
 * Connects the views of one instalment row to the fields of a StudentPaymentDetailsViewHolder, and
 * sends taps on the card and on the edit icon to the holder's two click methods. The constructor
 * finds each view by id in the inflated row and assigns it to the holder. For the two clickable
 * views, it also keeps its own reference and installs a listener. unbind undoes this by clearing
 * the holder's fields and removing both listeners, and it may run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the card; the edit icon's reference
   * below serves the same purpose.
   */
  private View instalmentCardView;

  private View editInstallmentView;

  public StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding(final StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id, so a layout without the card fails
    // when the row is bound rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.cv_instalment, "field 'cv_instalment' and method 'onInstalmentClicked'");
    target.cv_instalment = Utils.castView(view, R.id.cv_instalment, "field 'cv_instalment'", CardView.class);
    instalmentCardView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // forwards one onInstalmentClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstalmentClicked();
      }
    });
    target.tv_installment_name = Utils.findRequiredViewAsType(source, R.id.tv_installment_name, "field 'tv_installment_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_installment, "field 'iv_edit_installment' and method 'onOptionsInstalmentClicked'");
    target.iv_edit_installment = Utils.castView(view, R.id.iv_edit_installment, "field 'iv_edit_installment'", ImageView.class);
    editInstallmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsInstalmentClicked();
      }
    });
    target.tv_instalment_status = Utils.findRequiredViewAsType(source, R.id.tv_instalment_status, "field 'tv_instalment_status'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_date_heading = Utils.findRequiredViewAsType(source, R.id.tv_date_heading, "field 'tv_date_heading'", TextView.class);
    target.tv_receipt_date = Utils.findRequiredViewAsType(source, R.id.tv_receipt_date, "field 'tv_receipt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target = this.target;
    // A second unbind call fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_instalment = null;
    target.tv_installment_name = null;
    target.iv_edit_installment = null;
    target.tv_instalment_status = null;
    target.tv_total_amount = null;
    target.tv_date_heading = null;
    target.tv_receipt_date = null;

    instalmentCardView.setOnClickListener(null);
    instalmentCardView = null;
    editInstallmentView.setOnClickListener(null);
    editInstallmentView = null;
  }
}
