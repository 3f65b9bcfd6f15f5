/*
 * Answers the push service's questions by reading the app's DataManager: login mode, current user
 * id and type, notification sound and vibration flags, stored chat participants and the saved
 * organization JSON. The service hands itself in through attachService right after injection, and
 * the reference is kept in a field.
 */
package co.valmera.app.cloudmessaging.handle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Every query reads through getDataManager() on each call; nothing is cached in this class.
 */
public class FcmMessagingPresenter extends SyncBasePresenter implements FcmMessagingContract {

    private FcmMessagingService service;

    @Inject
    public FcmMessagingPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void attachService(FcmMessagingService callback) {
        this.service = callback;
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means the stored login mode equals the MODE_LOGGED_IN type; any other mode
        // makes the service ignore every incoming message.
        return getDataManager().getLoggedInMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
    }

    @Override
    public int getUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public boolean isSoundEnabled() {
        return getDataManager().isNotificationSoundEnabled();
    }

    @Override
    public boolean isVibrationEnabled() {
        return getDataManager().isVibrateEnabled();
    }

    @Override
    public boolean isTutor2() {
        // Role checks compare the stored user type with one enum value each; a type that is
        // neither tutor nor parent sends createHomeIntent in the service to the student home
        // screen.
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    @Override
    public boolean isParent2() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.PARENT.getValue();
    }

    @Override
    public DbParticipant getParticipant(int senderUserId) {
        return getDataManager().getParticipant(senderUserId);
    }

    @Override
    public OrganizationDetails getOrganizationDetails() {
        // The stored JSON is parsed again on every call; JSON that does not match
        // OrganizationDetails makes Gson throw, and that exception reaches the caller in
        // onMessageReceived.
        return new Gson().fromJson(getDataManager().getOrgDrawerData(), OrganizationDetails.class);
    }
}
