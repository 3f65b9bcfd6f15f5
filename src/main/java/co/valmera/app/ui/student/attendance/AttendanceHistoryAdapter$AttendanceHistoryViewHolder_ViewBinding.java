/*
 * Binds the attendance row's child views to the fields of an AttendanceHistoryViewHolder and
 * clears them again. The constructor looks each view up by id in the inflated row and stores it on
 * the holder. unbind() then sets the same fields back to null.
 */
package co.valmera.app.ui.student.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AttendanceHistoryAdapter$AttendanceHistoryViewHolder_ViewBinding implements Unbinder {
  private AttendanceHistoryAdapter.AttendanceHistoryViewHolder target;

  /**
   * Butter Knife's required lookups throw if an id is missing from the row layout, or if the view
   * is the wrong type; the quoted string names the field in that error.
   */
  public AttendanceHistoryAdapter$AttendanceHistoryViewHolder_ViewBinding(AttendanceHistoryAdapter.AttendanceHistoryViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.tv_absent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tv_absent'", TextView.class);
    // ll_topic and ll_rating are stored as plain View, so they are looked up without a type cast.
    target.ll_topic = Utils.findRequiredView(source, R.id.ll_topic, "field 'll_topic'");
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.ll_rating = Utils.findRequiredView(source, R.id.ll_rating, "field 'll_rating'");
    target.iv_rating = Utils.findRequiredViewAsType(source, R.id.iv_rating, "field 'iv_rating'", ImageView.class);
    target.tv_rating_label = Utils.findRequiredViewAsType(source, R.id.tv_rating_label, "field 'tv_rating_label'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceHistoryAdapter.AttendanceHistoryViewHolder target = this.target;
    // A second unbind() lands here because the target was cleared by the first call, so unbinding
    // twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which makes any later unbind() hit
    // the check above.
    this.target = null;

    target.tv_date = null;
    target.tv_present = null;
    target.tv_absent = null;
    target.ll_topic = null;
    target.tv_topic = null;
    target.ll_rating = null;
    target.iv_rating = null;
    target.tv_rating_label = null;
    target.tv_rating = null;
    target.tv_feedback = null;
  }
}
