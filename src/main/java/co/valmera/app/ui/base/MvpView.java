package co.valmera.app.ui.base;

/**
 * What every screen offers its presenter. BaseActivity and BaseFragment implement all of it, so a
 * screen overrides only what it shows differently.
 */
public interface MvpView {

    /**
     * A blocking progress indicator while a request runs; hideLoading takes it away.
     */
    void showLoading();

    void hideLoading();

    /**
     * Short messages: showMessage and showToast as a toast, showInfo and showError as a snackbar
     * over the screen.
     */
    void showMessage(String message);

    void showToast(String message);

    void showInfo(String message);

    void showError(String message);

    /**
     * True while the device has a network connection.
     */
    boolean isNetworkConnected();

    void hideKeyboard();

    /**
     * The session ended (the access token could not be refreshed): the stored user is already
     * cleared, and this takes the user back to the start screen.
     */
    void openActivityOnTokenExpire();

    /**
     * Reports the screen's analytics event after a presenter's action succeeded. Screens without
     * an event keep the empty default of BaseActivity and BaseFragment.
     */
    void logScreenEvent();
}
