package co.valmera.app.ui.common.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View signupView;

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.ll_tutor_details = Utils.findRequiredViewAsType(source, R.id.ll_tutor_details, "field 'll_tutor_details'", LinearLayout.class);
    target.et_qualification = Utils.findRequiredViewAsType(source, R.id.et_qualification, "field 'et_qualification'", EditText.class);
    target.et_experience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'et_experience'", EditText.class);
    target.ll_student_details = Utils.findRequiredViewAsType(source, R.id.ll_student_details, "field 'll_student_details'", LinearLayout.class);
    target.et_course = Utils.findRequiredViewAsType(source, R.id.et_course, "field 'et_course'", EditText.class);
    target.et_institution = Utils.findRequiredViewAsType(source, R.id.et_institution, "field 'et_institution'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.b_signup, "method 'onSignupClicked'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_email = null;
    target.ll_tutor_details = null;
    target.et_qualification = null;
    target.et_experience = null;
    target.ll_student_details = null;
    target.et_course = null;
    target.et_institution = null;

    signupView.setOnClickListener(null);
    signupView = null;
  }
}
