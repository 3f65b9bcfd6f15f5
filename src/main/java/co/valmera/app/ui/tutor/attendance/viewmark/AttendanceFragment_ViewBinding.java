package co.valmera.app.ui.tutor.attendance.viewmark;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * ButterKnife Unbinder that looks up the fragment's list and empty-state label in the inflated
 * view and writes them into its fields. unbind later clears those fields. The fragment passes this
 * object, as returned by ButterKnife.bind, to setUnBinder.
 */
public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field by the given
    // description.
    target.rv_attendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rv_attendance'", RecyclerView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // Because the target is nulled next, a second unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_attendance = null;
    target.tv_no_items = null;
  }
}
