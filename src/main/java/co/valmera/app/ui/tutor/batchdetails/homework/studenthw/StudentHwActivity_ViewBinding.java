/*
 * Binds the student homework screen's six view fields to the views with matching ids inside a
 * source view, and sets them back to null on unbind.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class StudentHwActivity_ViewBinding implements Unbinder {
  private StudentHwActivity target;

  /**
   * findRequiredViewAsType throws if a view is missing or of another type, so the layout must
   * contain each of these ids with the expected view class.
   */
  public StudentHwActivity_ViewBinding(StudentHwActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_dp = Utils.findRequiredViewAsType(source, R.id.iv_dp, "field 'iv_dp'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_hw_status = Utils.findRequiredViewAsType(source, R.id.tv_hw_status, "field 'tv_hw_status'", TextView.class);
    target.rv_attachements = Utils.findRequiredViewAsType(source, R.id.rv_attachements, "field 'rv_attachements'", RecyclerView.class);
    target.tv_no_attachments = Utils.findRequiredViewAsType(source, R.id.tv_no_attachments, "field 'tv_no_attachments'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentHwActivity target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_dp = null;
    target.tv_student_name = null;
    target.tv_hw_status = null;
    target.rv_attachements = null;
    target.tv_no_attachments = null;
  }
}
