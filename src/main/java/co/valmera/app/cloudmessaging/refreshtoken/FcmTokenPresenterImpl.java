/*
 * Keeps this device's Firebase token registered with the server, recording the stored token and
 * whether it was sent in the DataManager. A refresh first unregisters the stored token and then
 * calls back into the service. The service's registerToken clears the stored state and calls
 * subscribeToTopics with the current token. Network calls run on the io scheduler, deliver results
 * on the ui scheduler and are held in the shared CompositeDisposable.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import javax.inject.Inject;

public class FcmTokenPresenterImpl extends SyncBasePresenter implements FcmTokenPresenter {

    /**
     * Set through setService, and refreshToken calls back into it, so setService must come first
     * or the callback throws NullPointerException.
     */
    private FcmInstanceIDService service;

    @Inject
    public FcmTokenPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(FcmInstanceIDService service) {
        this.service = service;
    }


    @Override
    public void clearFcmToken() {
        getDataManager().setFcmDeviceId(null);
        getDataManager().setFcmDeviceIdSent(false);
    }

    @Override
    public void refreshToken() {

        // With no stored token, nothing is unregistered and the device is registered at once.
        String token = getDataManager().getFcmDeviceId();
        // Unregister the stored token, then re-register whether or not that succeeded
        if (!TextUtils.isEmpty(token))
            getCompositeDisposable().add(getDataManager().unregisterDevice(getDataManager().getAccessToken(), createDeviceTokenBody(token, false))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        service.registerToken();
                    }, throwable -> {
                        service.registerToken();
                    }));
        else
            service.registerToken();

    }

    @Override
    public void subscribeToTopics(String orgCode) {
        // getToken can return null before Firebase has produced a token; that value is then stored
        // and sent as it is.
        String token = FirebaseInstanceId.getInstance().getToken();
        getDataManager().setFcmDeviceId(token);
        JsonObject body = createDeviceTokenBody(token, true);
        body.addProperty("orgCode", orgCode);
        // The sent flag records only the outcome of this call: true on success and false on any
        // error.
        getCompositeDisposable().add(getDataManager().registerDevice(getDataManager().getAccessToken(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> getDataManager().setFcmDeviceIdSent(true),
                        throwable -> getDataManager().setFcmDeviceIdSent(false)));
    }

    /**
     * {"deviceId": token, "deviceType": "android", "active": active}.
     */
    private JsonObject createDeviceTokenBody(String token, boolean active) {
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", token);
        body.addProperty("deviceType", "android");
        body.addProperty("active", active);
        return body;
    }
}
