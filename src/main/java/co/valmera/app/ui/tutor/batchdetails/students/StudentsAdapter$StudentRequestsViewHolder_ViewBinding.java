/*
 * Binds a StudentsAdapter request-row holder to the image, name, reject, accept and footer views
 * found by id in its row view. Taps on the reject and accept icons are forwarded to the holder's
 * onRejectClicked and onAcceptClicked. unbind clears the fields, detaches both listeners, and
 * throws if it is called again.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class StudentsAdapter$StudentRequestsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind nulls it, and that is how a repeated unbind is
   * detected.
   */
  private StudentsAdapter.StudentRequestsViewHolder target;

  /**
   * Stored so unbind can remove the listeners set on these two views.
   */
  private View rejectView;

  private View acceptView;

  public StudentsAdapter$StudentRequestsViewHolder_ViewBinding(StudentsAdapter.StudentRequestsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the layout has no such id, so a bad id
    // fails as soon as the holder is built.
    target.iv_student_image = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'iv_student_image'", CircularImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reject, "field 'iv_reject' and method 'onRejectClicked'");
    target.iv_reject = Utils.castView(view, R.id.iv_reject, "field 'iv_reject'", ImageView.class);
    rejectView = view;
    // The listener holds the constructor's target directly, so taps reach the holder until unbind
    // sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'iv_accept' and method 'onAcceptClicked'");
    target.iv_accept = Utils.castView(view, R.id.iv_accept, "field 'iv_accept'", ImageView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptClicked();
      }
    });
    target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
  }

  @Override
  public void unbind() {
    StudentsAdapter.StudentRequestsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_student_image = null;
    target.tv_student_name = null;
    target.iv_reject = null;
    target.iv_accept = null;
    target.common_layout_footer = null;

    // Removing the listeners drops their hold on the holder, after its view fields were already
    // nulled.
    rejectView.setOnClickListener(null);
    rejectView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
