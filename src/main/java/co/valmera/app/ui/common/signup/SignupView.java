package co.valmera.app.ui.common.signup;

import co.valmera.app.ui.base.MvpView;

/**
 * The sign-up form of one user type.
 */
public interface SignupView extends MvpView {

    /**
     * The details are valid: the OTP screen verifies the number before the account is made.
     */
    void openOtpScreen();

    /**
     * Signed up and logged in: a tutor goes on to AfterTutorSignupActivity, the others home.
     */
    void openNextScreen(int userType);

    String getCountryCode();

    String getString(int resId);
}
