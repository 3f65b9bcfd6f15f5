package co.valmera.app.cloudmessaging.refreshtoken;

import co.valmera.app.ui.base.MvpPresenter;

public interface FcmTokenPresenter extends MvpPresenter {
    /**
     * Must be called before refreshToken, because its callbacks call back into the service.
     */
    void setService(FcmInstanceIDService service);

    void clearFcmToken();

    void refreshToken();

    /**
     * Registers this device's new token with the server under the organization's code.
     */
    void subscribeToTopics(String orgCode);
}
