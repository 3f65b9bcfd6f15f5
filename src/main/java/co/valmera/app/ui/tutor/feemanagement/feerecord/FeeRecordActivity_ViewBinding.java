/*
 * Binds FeeRecordActivity's views and click handlers to a root view and undoes this on unbind. The
 * constructor finds each required view by ID and fails with a message naming the field or method
 * if a view is missing or of the wrong type. It wires five clickable views to the activity's click
 * methods through DebouncingOnClickListener. Those five views are kept so unbind can remove their
 * listeners and clear the activity's fields, and unbind may run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class FeeRecordActivity_ViewBinding implements Unbinder {
  private FeeRecordActivity target;

  /**
   * Each of these five view fields exists only so unbind can remove that view's click listener.
   */
  private View selectDateView;

  private View gstTypeView;

  private View selectStudentView;

  private View selectFeeStructureView;

  private View doneView;

  public FeeRecordActivity_ViewBinding(final FeeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.et_transaction_name = Utils.findRequiredViewAsType(source, R.id.et_transaction_name, "field 'et_transaction_name'", EditText.class);
    // This view backs both a field and a click handler, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onSelectDateClicked'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    selectDateView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gst_type, "field 'tv_gst_type' and method 'onSelectGstTypeClicked'");
    target.tv_gst_type = Utils.castView(view, R.id.tv_gst_type, "field 'tv_gst_type'", TextView.class);
    gstTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectGstTypeClicked();
      }
    });
    target.tv_gst_label = Utils.findRequiredViewAsType(source, R.id.tv_gst_label, "field 'tv_gst_label'", TextView.class);
    target.tv_fee_structure = Utils.findRequiredViewAsType(source, R.id.tv_fee_structure, "field 'tv_fee_structure'", TextView.class);
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    target.spinner_handling_charge = Utils.findRequiredViewAsType(source, R.id.spinner_handling_charge, "field 'spinner_handling_charge'", Spinner.class);
    // These container layouts only take clicks, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_select_student, "method 'onSelectStudentClicked'");
    selectStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_fee_structure, "method 'onSelectFeeStructureClicked'");
    selectFeeStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFeeStructureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onNextClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeeRecordActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the unbound views.
    target.tv_student_name = null;
    target.et_transaction_name = null;
    target.tv_select_date = null;
    target.tv_gst_type = null;
    target.tv_gst_label = null;
    target.tv_fee_structure = null;
    target.et_discount = null;
    target.spinner_handling_charge = null;

    selectDateView.setOnClickListener(null);
    selectDateView = null;
    gstTypeView.setOnClickListener(null);
    gstTypeView = null;
    selectStudentView.setOnClickListener(null);
    selectStudentView = null;
    selectFeeStructureView.setOnClickListener(null);
    selectFeeStructureView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
