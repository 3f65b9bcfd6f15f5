package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Sends the 1, 3 and 7 day notification flags to the server and reports success or failure to the
 * attached view.
 */
public class PaymentNotificationsPresenterImpl<V extends PaymentNotificationsView>
        extends BasePresenter<V> implements PaymentNotificationsPresenter<V> {

    @Inject
    public PaymentNotificationsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void updateSettings(FeeSettings feeSettingsModel, int tutorId) {
        // Loading is shown before subscribing. Both callbacks hide it, but only while the view is
        // still attached.
        getMvpView().showLoading();
        // a tutor id of -1 means no caretaker tutor, sent as null
        getCompositeDisposable().add(getDataManager().updateFeeSettings(
                getDataManager().getAccessToken(),
                buildSettingsPayload(feeSettingsModel),
                tutorId == -1 ? null : tutorId
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response can arrive after the view detached. The view is then left
                    // untouched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onSettingsUpdated();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The bundle holds everything needed to repeat the call, with the raw
                        // tutorId stored, -1 included. retryRequest reads back the same keys.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARAM_FEE_SETTINGS", feeSettingsModel);
                        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
                        // Every error is cast to RetrofitException; any other throwable type fails
                        // at this cast.
                        handleApiError((RetrofitException) throwable, bundle, "API_NOTIF");
                    }
                }));
    }

    /**
     * Payload shape: {"id": <id>, "notifications": {"1": <flag>, "3": <flag>, "7": <flag>}}, with
     * the keys being day counts.
     */
    private JsonObject buildSettingsPayload(FeeSettings feeSettingsModel) {
        JsonObject settingsObject = new JsonObject();
        settingsObject.addProperty("id", feeSettingsModel.getId());

        JsonObject notificationsObject = new JsonObject();
        notificationsObject.addProperty("1", feeSettingsModel.getNotifications().get1());
        notificationsObject.addProperty("3", feeSettingsModel.getNotifications().get3());
        notificationsObject.addProperty("7", feeSettingsModel.getNotifications().get7());

        settingsObject.add("notifications", notificationsObject);
        return settingsObject;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only "API_NOTIF" is retried, the tag passed to handleApiError above. Other tags are
        // ignored.
        if (tag.equals("API_NOTIF")) {
            updateSettings((FeeSettings) bundle.getParcelable("PARAM_FEE_SETTINGS"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }
}
