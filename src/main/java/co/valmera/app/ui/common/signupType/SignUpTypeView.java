package co.valmera.app.ui.common.signupType;

import co.valmera.app.ui.base.MvpView;

/**
 * The choice of user type before sign-up, and the tutor's request for an appointment after it.
 */
public interface SignUpTypeView extends MvpView {

    /**
     * Sent with the appointment request as the number's country code.
     */
    int getUserType();

    /**
     * The appointment is booked: offers to leave the app.
     */
    void showExitDialog();
}
