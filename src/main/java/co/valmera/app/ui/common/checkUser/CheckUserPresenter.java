package co.valmera.app.ui.common.checkUser;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Checks the number typed on the launcher and logs a known user in with the OTP they verified.
 */
public interface CheckUserPresenter<V extends CheckUserView> extends MvpPresenter<V> {

    boolean isUserLoggedIn();

    int getCurrentUserType();

    /**
     * A number of ten digits is checked with the server; any other shows an error.
     */
    void checkUser(String mobile);

    void login(String mobile, String otp);
}
