package co.valmera.app.ui.common.signup;

import co.valmera.app.ui.base.MvpPresenter;

public interface SignupPresenter<V extends SignupView> extends MvpPresenter<V> {

    /**
     * A name is required; an email, when given, must look like one; a tutor's experience, when
     * given, is a whole number of years. Valid details open the OTP screen.
     */
    void onSignupClicked(String name, String email, String experience);

    /**
     * Makes the account with the verified OTP. Empty optional details are left out.
     */
    void register(String mobile, int userType, String otp, String name, String email,
                  String qualification, String experience, String course, String institution);
}
