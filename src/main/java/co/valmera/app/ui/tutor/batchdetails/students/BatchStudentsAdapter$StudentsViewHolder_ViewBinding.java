/*
 * Looks up the student row's image, name, waiting label and footer views by id in the row view and
 * stores them in a BatchStudentsAdapter StudentsViewHolder. No click listeners are attached here,
 * because the holder sets its own whole-row click. unbind clears those fields and throws if it is
 * called a second time.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class BatchStudentsAdapter$StudentsViewHolder_ViewBinding implements Unbinder {
  private BatchStudentsAdapter.StudentsViewHolder target;

  public BatchStudentsAdapter$StudentsViewHolder_ViewBinding(BatchStudentsAdapter.StudentsViewHolder target,
      View source) {
    this.target = target;

    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_waiting_to_join = Utils.findRequiredViewAsType(source, R.id.tv_waiting_to_join, "field 'tv_waiting_to_join'", TextView.class);
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
  }

  @Override
  public void unbind() {
    BatchStudentsAdapter.StudentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.iv_student_image = null;
    target.tv_student_name = null;
    target.tv_waiting_to_join = null;
    target.common_layout_footer = null;
  }
}
