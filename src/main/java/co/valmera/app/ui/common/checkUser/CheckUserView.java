package co.valmera.app.ui.common.checkUser;

import co.valmera.app.ui.base.MvpView;

/**
 * The launcher: where a checked number or a finished login sends the user.
 */
public interface CheckUserView extends MvpView {

    /**
     * A known number: the OTP screen, whose code comes back to log the user in.
     */
    void openOtpScreen(String mobile);

    /**
     * A new number: the choice of user type that starts sign-up.
     */
    void openSignUpType(String mobile);

    /**
     * The home screen of the logged-in user's type.
     */
    void openHome(int userType);

    /**
     * Digits only; the presenters send it as a number.
     */
    String getCountryCode();

    String getString(int resId);
}
