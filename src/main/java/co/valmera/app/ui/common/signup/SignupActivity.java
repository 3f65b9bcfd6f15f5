/*
 * Runs the sign-up flow. onCreate reads the mobile number and user type from the intent and shows
 * the matching detail section. Tapping sign up passes name, email and experience to the presenter,
 * which may call openOtpScreen. The OTP screen's result carries a token that goes to
 * presenter.register together with every form field. openNextScreen then opens the home screen for
 * the returned type in a fresh task.
 */
package co.valmera.app.ui.common.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * The sign-up form for the type picked in SignUpTypeActivity: a tutor adds qualification and
 * experience, a student course and institution. The number is verified by OTP before the account
 * is made.
 */
public class SignupActivity extends BaseActivity implements SignupView {

    /**
     * onActivityResult matches this code to pick out the OTP screen's result.
     */
    private static final int REQUEST_OTP = 1;

    @Inject
    SignupPresenter<SignupView> presenter;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.ll_tutor_details)
    LinearLayout ll_tutor_details;
    @BindView(R.id.et_qualification)
    EditText et_qualification;
    @BindView(R.id.et_experience)
    EditText et_experience;
    @BindView(R.id.ll_student_details)
    LinearLayout ll_student_details;
    @BindView(R.id.et_course)
    EditText et_course;
    @BindView(R.id.et_institution)
    EditText et_institution;

    /**
     * The screen cannot work without it: onCreate closes when it is missing. It is passed to the
     * OTP screen, to register, and for tutors to the next screen.
     */
    private String mobile;
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        mobile = getIntent().getStringExtra("param_mobile");
        // Defaults to 0 when the extra is missing; if 0 matches neither TUTOR nor STUDENT, both
        // detail sections stay hidden.
        userType = getIntent().getIntExtra("param_type", 0);
        // Checked before binding and injection, so this early finish leaves presenter null, which
        // the null check in onDestroy covers.
        if (mobile == null) {
            finish();
            return;
        }
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        ll_tutor_details.setVisibility(userType == AppConstants.UserType.TUTOR.getValue() ? View.VISIBLE : View.GONE);
        ll_student_details.setVisibility(userType == AppConstants.UserType.STUDENT.getValue() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.b_signup)
    public void onSignupClicked() {
        hideKeyboard();
        // Only name, email and experience are passed here; all fields are read again when
        // registration runs.
        presenter.onSignupClicked(et_name.getText().toString(), et_email.getText().toString(),
                et_experience.getText().toString());
    }

    @Override
    public void openOtpScreen() {
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("param_mobile", mobile);
        // The OTP screen's result comes back through onActivityResult under REQUEST_OTP.
        startActivityForResult(intent, REQUEST_OTP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled OTP screen or a missing result leaves the user on the form without
        // registering.
        if (requestCode == REQUEST_OTP && resultCode == RESULT_OK && data != null) {
            // All six fields are sent whatever the type, including those in the hidden section as
            // they stand.
            presenter.register(mobile, userType, data.getStringExtra("param_otp_token"),
                    et_name.getText().toString(), et_email.getText().toString(),
                    et_qualification.getText().toString(), et_experience.getText().toString(),
                    et_course.getText().toString(), et_institution.getText().toString());
        }
    }

    @Override
    public void openNextScreen(int type) {
        Intent intent;
        if (type == AppConstants.UserType.TUTOR.getValue()) {
            intent = new Intent(this, AfterTutorSignupActivity.class);
            intent.putExtra("param_mobile", mobile);
        } else if (type == AppConstants.UserType.PARENT.getValue()) {
            intent = new Intent(this, ParentHomeActivity.class);
        } else {
            intent = new Intent(this, StudentHomeActivity.class);
        }
        // NEW_TASK together with CLEAR_TASK removes sign-up and every earlier screen from the back
        // stack, so back from home does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public String getCountryCode() {
        return CommonUtils.getCountryCallingCode(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
