/*
 * Looks up each of the seven views of an attendance row by id in the inflated row and stores them
 * in the matching AttendanceViewHolder fields, then clears them all on unbind. ButterKnife.bind in
 * the holder's constructor creates this binding, and unbind may run only once.
 */
package co.valmera.app.ui.tutor.attendance.viewmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class AttendanceAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
  private AttendanceAdapter.AttendanceViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class,
   * naming the quoted field in the message, so a layout lacking one of these ids fails here
   * instead of leaving a null field.
   */
  public AttendanceAdapter$AttendanceViewHolder_ViewBinding(AttendanceAdapter.AttendanceViewHolder target, View source) {
    this.target = target;

    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.radio_group_attendance = Utils.findRequiredViewAsType(source, R.id.radio_group_attendance, "field 'radio_group_attendance'", RadioGroup.class);
    target.radio_button_absent = Utils.findRequiredViewAsType(source, R.id.radio_button_absent, "field 'radio_button_absent'", RadioButton.class);
    target.radio_button_present = Utils.findRequiredViewAsType(source, R.id.radio_button_present, "field 'radio_button_present'", RadioButton.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'iv_feedback'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendanceAdapter.AttendanceViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be released while the holder object itself
    // lives on.
    target.iv_student_image = null;
    target.tv_student_name = null;
    target.radio_group_attendance = null;
    target.radio_button_absent = null;
    target.radio_button_present = null;
    target.tv_rating = null;
    target.iv_feedback = null;
  }
}
