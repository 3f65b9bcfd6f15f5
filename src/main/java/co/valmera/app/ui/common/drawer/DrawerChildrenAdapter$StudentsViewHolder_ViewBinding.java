/*
 * Binds the three views of a student row into the StudentsViewHolder fields by id, and clears them
 * again on unbind. The constructor does the lookups, and each lookup is required, so a row layout
 * missing any of these ids fails when the holder is built.
 */
package co.valmera.app.ui.common.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class DrawerChildrenAdapter$StudentsViewHolder_ViewBinding implements Unbinder {
  private DrawerChildrenAdapter.StudentsViewHolder target;

  public DrawerChildrenAdapter$StudentsViewHolder_ViewBinding(
      DrawerChildrenAdapter.StudentsViewHolder target, View source) {
    this.target = target;

    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_waiting_to_join = Utils.findRequiredViewAsType(source, R.id.tv_waiting_to_join, "field 'tv_waiting_to_join'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerChildrenAdapter.StudentsViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student_image = null;
    target.tv_student_name = null;
    target.tv_waiting_to_join = null;
  }
}
