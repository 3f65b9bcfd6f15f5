/*
 * Declares what the push service asks of its presenter: login state, current user id and role,
 * notification sound and vibration settings, chat participant lookup and the stored organization
 * settings.
 */
package co.valmera.app.cloudmessaging.handle;

import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.MvpPresenter;

public interface FcmMessagingContract extends MvpPresenter {
    void attachService(FcmMessagingService service);

    boolean isLoggedIn();

    int getUserId();

    boolean isSoundEnabled();

    boolean isVibrationEnabled();

    boolean isTutor2();

    boolean isParent2();

    DbParticipant getParticipant(int senderUserId);

    /**
     * The organization stored at login, or null when none is stored.
     */
    OrganizationDetails getOrganizationDetails();
}
