package co.valmera.app.ui.common.signupType;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SignUpTypeActivity_ViewBinding implements Unbinder {
  private SignUpTypeActivity target;

  private View studentView;

  private View parentView;

  private View tutorView;

  public SignUpTypeActivity_ViewBinding(final SignUpTypeActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ll_student, "method 'onStudentClicked'");
    studentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'onParentClicked'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tutor, "method 'onTutorClicked'");
    tutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    studentView.setOnClickListener(null);
    studentView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    tutorView.setOnClickListener(null);
    tutorView = null;
  }
}
