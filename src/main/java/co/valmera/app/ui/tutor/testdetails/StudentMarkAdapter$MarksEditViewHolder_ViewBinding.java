/*
 * Butter Knife binding for the edit row holder: the constructor looks up four views by id in the
 * row view and stores them in the holder's fields, and unbind clears those fields.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class StudentMarkAdapter$MarksEditViewHolder_ViewBinding implements Unbinder {
  private StudentMarkAdapter.MarksEditViewHolder target;

  public StudentMarkAdapter$MarksEditViewHolder_ViewBinding(
      StudentMarkAdapter.MarksEditViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing from the layout or has a
    // different type, naming the field in the message.
    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.et_student_marks = Utils.findRequiredViewAsType(source, R.id.et_student_marks, "field 'et_student_marks'", TextView.class);
    target.cb_present = Utils.findRequiredViewAsType(source, R.id.cb_present, "field 'cb_present'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StudentMarkAdapter.MarksEditViewHolder target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student_image = null;
    target.tv_student_name = null;
    target.et_student_marks = null;
    target.cb_present = null;
  }
}
