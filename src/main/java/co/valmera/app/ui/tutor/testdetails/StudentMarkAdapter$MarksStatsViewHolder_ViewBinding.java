/*
 * Butter Knife binding for the stats row holder: the constructor finds eight views by id in the
 * row view and assigns them to the holder's fields, and unbind drops the same eight references so
 * the holder no longer keeps the views.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class StudentMarkAdapter$MarksStatsViewHolder_ViewBinding implements Unbinder {
  private StudentMarkAdapter.MarksStatsViewHolder target;

  public StudentMarkAdapter$MarksStatsViewHolder_ViewBinding(
      StudentMarkAdapter.MarksStatsViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing from the layout or the view is of another type;
    // the quoted field name appears in that error.
    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_time_taken = Utils.findRequiredViewAsType(source, R.id.tv_time_taken, "field 'tv_time_taken'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_absent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tv_absent'", TextView.class);
    target.ll_time_taken = Utils.findRequiredViewAsType(source, R.id.ll_time_taken, "field 'll_time_taken'", LinearLayout.class);
    target.tv_view_sol = Utils.findRequiredViewAsType(source, R.id.tv_view_sol, "field 'tv_view_sol'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentMarkAdapter.MarksStatsViewHolder target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student_image = null;
    target.tv_student_name = null;
    target.tv_time_taken = null;
    target.tv_score = null;
    target.tv_grade = null;
    target.tv_absent = null;
    target.ll_time_taken = null;
    target.tv_view_sol = null;
  }
}
