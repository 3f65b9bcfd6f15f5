package co.valmera.app.ui.tutor.feemanagement.settings;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Answers account and identity checks from values held by DataManager, and loads the fee
 * settings for the hub's child screens.
 */
public class PaymentSettingsPresenterImpl<V extends MvpView> extends BasePresenter<V> implements PaymentSettingsPresenter<V> {

    @Inject
    public PaymentSettingsPresenterImpl(DataManager dataManager,
                                        SchedulerProvider schedulerProvider,
                                        CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isAccountVerified() {
        // Any stored value other than the YES constant counts as unverified.
        return getDataManager().getTutorPremiumStatus() == AppConstants.YesNo.YES.getValue();
    }

    /** Returns the logged-in user's tutor id, or -1 if the user is not a tutor. */
    @Override
    public int getLoggedInTutorId() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue() ? getDataManager().getCurrentTutorId() : -1;
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }

    /**
     * The view is the settings hub (PaymentSettingsView). Its tax percent is stored for the other
     * fee screens.
     */
    @Override
    public void fetchFeeSettings(int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getFeeSettings(getDataManager().getAccessToken(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    getDataManager().setTutorTaxAmount(model.getFeeSettings().getTax());
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        ((PaymentSettingsView) getMvpView()).onFeeSettingsLoaded(model);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        ((PaymentSettingsView) getMvpView()).onFeeSettingsError();
                        Bundle bundle = new Bundle();
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_FEE_SETTINGS");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        if (tag.equals("API_FEE_SETTINGS")) {
            fetchFeeSettings(bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }
}
