/*
 * Backs the settings screen. All four toggles are read from DataManager. Sound and vibration are
 * written locally at once, while SMS and email changes are sent to the server as a one-key JSON
 * body. On failure, while the view is attached, the switches are restored and the error goes to
 * handleApiError with a bundle of key and value; retryRequest reads that bundle to resend the same
 * update.
 */
package co.valmera.app.ui.common.settings;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SettingsPresenterImpl<V extends SettingsView> extends BasePresenter<V> implements SettingsPresenter<V> {

    /**
     * These also serve as JSON property names in the request body. updateSetting compares only
     * against KEY_SMS, so any other key is stored as the email setting.
     */
    static final String KEY_SMS = "sms";
    static final String KEY_EMAILS = "emails";

    @Inject
    public SettingsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isSmsOn() {
        // The setting is stored as an int and only 1 counts as on; 0 or any other value shows the
        // switch off.
        return getDataManager().getSettingsSms() == 1;
    }

    @Override
    public boolean isEmailOn() {
        return getDataManager().getSettingsEmail() == 1;
    }

    @Override
    public boolean isSoundEnabled() {
        return getDataManager().isNotificationSoundEnabled();
    }

    @Override
    public boolean isVibrateEnabled() {
        return getDataManager().isVibrateEnabled();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        getDataManager().setNotificationSoundEnabled(enabled);
    }

    @Override
    public void setVibrateEnabled(boolean enabled) {
        getDataManager().setVibrateEnabled(enabled);
    }

    @Override
    public void setSmsOn(boolean on) {
        // true becomes 1 and false 0, matching the == 1 test in isSmsOn.
        updateSetting(KEY_SMS, on ? 1 : 0);
    }

    @Override
    public void setEmailOn(boolean on) {
        updateSetting(KEY_EMAILS, on ? 1 : 0);
    }

    /**
     * The stored value changes only once the server has taken it; a refusal shows the stored
     * settings again.
     */
    private void updateSetting(String key, int value) {
        JsonObject body = new JsonObject();
        // For example, turning email off sends {"emails":0}.
        body.addProperty(key, value);
        // The subscription is kept in the composite disposable alongside the presenter's other
        // requests.
        getCompositeDisposable().add(getDataManager().updateUserSettings(getDataManager().getAccessToken(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Success does not call the view, because the switch already shows the new
                    // state.
                    if (KEY_SMS.equals(key)) {
                        getDataManager().setSettingsSms(value);
                    } else {
                        getDataManager().setSettingsEmail(value);
                    }
                }, throwable -> {
                    // The failure path uses the view, so it is skipped once the screen is gone;
                    // the stored value then stays as it was and nothing is retried.
                    if (isAttached()) {
                        getMvpView().showSettings();
                        Bundle bundle = new Bundle();
                        // retryRequest reads these two entries back to rebuild the same call.
                        bundle.putString("key", key);
                        bundle.putInt("value", value);
                        handleApiError((RetrofitException) throwable, bundle, "API_UPDATE_SETTINGS");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Other tags are ignored here.
        if ("API_UPDATE_SETTINGS".equals(apiTag)) {
            updateSetting(bundle.getString("key"), bundle.getInt("value"));
        }
    }

    @Override
    public void logout() {
        super.logout();
        // getMvpView is called without an isAttached check, so logout must be called while the
        // view is attached.
        getMvpView().openStartScreen();
    }
}
