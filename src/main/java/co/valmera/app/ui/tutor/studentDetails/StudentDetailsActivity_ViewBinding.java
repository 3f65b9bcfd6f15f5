/*
 * Connects the activity's eight view fields to the layout and routes five clickable views to its
 * handlers, keeping each clicked view so unbind can remove its listener. The constructor needs an
 * inflated layout that has every id, and unbind reverses it once. tv_attendance and tv_status are
 * both a field and a click target, so each is looked up twice.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at unbind; a null target marks the binding as used up.
   */
  private StudentDetailsActivity target;

  /**
   * Clicked views are kept here because the activity fields are nulled before the listeners are
   * removed, and tv_edit_student and tv_remove have no field at all.
   */
  private View view_tv_attendance;

  private View view_tv_edit_student;

  private View view_tv_add_parent;

  private View view_tv_status;

  private View view_tv_remove;

  public StudentDetailsActivity_ViewBinding(final StudentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws here, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.rv_parents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rv_parents'", RecyclerView.class);
    target.tv_attendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tv_attendance'", TextView.class);
    target.tv_tests = Utils.findRequiredViewAsType(source, R.id.tv_tests, "field 'tv_tests'", TextView.class);
    target.tv_payments = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tv_payments'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Looked up again for the click handler, though the same view was just stored in
    // tv_attendance.
    view = Utils.findRequiredView(source, R.id.tv_attendance, "method 'onAttendanceClicked'");
    view_tv_attendance = view;
    // Each handler is debounced, so a quick double tap calls the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttendanceClicked();
      }
    });
    // Edit and remove are click targets only; their handlers check permission in the activity.
    view = Utils.findRequiredView(source, R.id.tv_edit_student, "method 'onEditStudentClicked'");
    view_tv_edit_student = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_parent, "method 'onAddParentClicked'");
    view_tv_add_parent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddParentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "method 'onStatusClicked'");
    view_tv_status = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onRemoveClicked'");
    view_tv_remove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds the views after unbinding.
    target.toolbar = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.rv_parents = null;
    target.tv_attendance = null;
    target.tv_tests = null;
    target.tv_payments = null;
    target.tv_status = null;

    // Listeners are removed so the views no longer reach the activity through the handlers.
    view_tv_attendance.setOnClickListener(null);
    view_tv_attendance = null;
    view_tv_edit_student.setOnClickListener(null);
    view_tv_edit_student = null;
    view_tv_add_parent.setOnClickListener(null);
    view_tv_add_parent = null;
    view_tv_status.setOnClickListener(null);
    view_tv_status = null;
    view_tv_remove.setOnClickListener(null);
    view_tv_remove = null;
  }
}
