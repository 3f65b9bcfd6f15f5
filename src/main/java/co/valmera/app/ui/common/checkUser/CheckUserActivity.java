/*
 * Entry screen that either forwards a logged-in user to their home or collects a phone number. The
 * presenter checks the number and calls back openOtpScreen for a known user or openSignUpType for
 * a new one. The OTP screen returns a token, and login is then called with the mobile saved when
 * that screen was opened. The presenter finishes by calling openHome. An exit intent closes the
 * activity before any layout or injection happens.
 */
package co.valmera.app.ui.common.checkUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * The launcher. A logged-in user goes straight to the home of their type; otherwise the screen asks
 * for the phone number and checks it: a known number verifies an OTP and logs in, a new one goes on
 * to sign-up.
 */
public class CheckUserActivity extends BaseActivity implements CheckUserView {

    /**
     * Pairs the OTP screen's result with this activity in onActivityResult.
     */
    private static final int REQUEST_OTP = 1;
    private static final String PARAM_EXIT = "param_exit";
    private static final String STATE_MOBILE = "state_mobile";

    @Inject
    CheckUserPresenter<CheckUserView> presenter;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    /**
     * Kept from openOtpScreen until the OTP result arrives, and saved in the instance state so a
     * recreated activity still has it.
     */
    private String mobile;

    /**
     * The launcher as the only screen of a new task: the start after a logout or a switch of user.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, CheckUserActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other screen, so back from here leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Clears the task and closes the launcher at once, which leaves the app.
     */
    public static Intent getExitIntent(Context context) {
        Intent intent = getStartIntent(context);
        intent.putExtra(PARAM_EXIT, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the exit check so the field is filled even on the early-return path.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString(STATE_MOBILE);
        }
        if (getIntent().getBooleanExtra(PARAM_EXIT, false)) {
            // Returning before setContentView means no injection, so presenter stays null and
            // onDestroy skips detach.
            finish();
            return;
        }
        setContentView(R.layout.activity_check_user);
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A logged-in user never sees the form: openHome starts the home screen and finishes this
        // one.
        if (presenter.isUserLoggedIn()) {
            openHome(presenter.getCurrentUserType());
        }
    }

    @OnClick(R.id.b_continue)
    public void onContinueClicked() {
        hideKeyboard();
        // Trimmed so spaces typed around the number are not sent to the presenter.
        presenter.checkUser(et_mobile.getText().toString().trim());
    }

    @Override
    public void openOtpScreen(String mobile) {
        // Stored before leaving, because the OTP result carries only the token.
        this.mobile = mobile;
        Intent intent = new Intent(this, OtpActivity.class);
        intent.putExtra("param_mobile", mobile);
        startActivityForResult(intent, REQUEST_OTP);
    }

    @Override
    public void openSignUpType(String mobile) {
        Intent intent = new Intent(this, SignUpTypeActivity.class);
        intent.putExtra("param_mobile", mobile);
        startActivity(intent);
    }

    @Override
    public void openHome(int userType) {
        Class<?> home;
        // Only tutor and parent are matched, and every other value, unknown ones included, opens
        // the student home.
        if (userType == AppConstants.UserType.TUTOR.getValue()) {
            home = HomeActivity.class;
        } else if (userType == AppConstants.UserType.PARENT.getValue()) {
            home = ParentHomeActivity.class;
        } else {
            home = StudentHomeActivity.class;
        }
        Intent intent = new Intent(this, home);
        // Clears the task so back from home does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled OTP screen or a missing result intent leaves the user on the form with
        // nothing sent.
        if (requestCode == REQUEST_OTP && resultCode == RESULT_OK && data != null) {
            presenter.login(mobile, data.getStringExtra("param_otp_token"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null, which restores to null.
        outState.putString(STATE_MOBILE, mobile);
    }

    @Override
    public String getCountryCode() {
        return CommonUtils.getCountryCallingCode(this);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early for an exit intent.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
