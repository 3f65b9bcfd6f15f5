/*
 * Fills StudentPaymentDetailsActivity's annotated view fields by looking up each id under the
 * given root view and checking its type. It also routes clicks on the filter row to
 * onFilterClicked. The constructor resolves everything, and unbind clears it once. The filter row
 * has no field on the activity, so the reference kept here is the only way unbind can reach it.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class StudentPaymentDetailsActivity_ViewBinding implements Unbinder {
  private StudentPaymentDetailsActivity target;

  /**
   * Holds the filter row so that unbind can remove its listener; the activity keeps no reference
   * to it.
   */
  private View filterView;

  public StudentPaymentDetailsActivity_ViewBinding(final StudentPaymentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.civ_student_dp = Utils.findRequiredViewAsType(source, R.id.civ_student_dp, "field 'civ_student_dp'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_outstanding_amount = Utils.findRequiredViewAsType(source, R.id.tv_outstanding_amount, "field 'tv_outstanding_amount'", TextView.class);
    target.tv_paid_amount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tv_paid_amount'", TextView.class);
    target.rv_transactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rv_transactions'", RecyclerView.class);
    target.tv_no_transactions = Utils.findRequiredViewAsType(source, R.id.tv_no_transactions, "field 'tv_no_transactions'", TextView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    // The failure message names only the method, since no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.ll_filter_type, "method 'onFilterClicked'");
    filterView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentPaymentDetailsActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.civ_student_dp = null;
    target.tv_student_name = null;
    target.tv_outstanding_amount = null;
    target.tv_paid_amount = null;
    target.rv_transactions = null;
    target.tv_no_transactions = null;
    target.swipe_refresh_layout = null;

    // The anonymous listener captured the activity, so removing it stops the row from keeping the
    // activity reachable.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
