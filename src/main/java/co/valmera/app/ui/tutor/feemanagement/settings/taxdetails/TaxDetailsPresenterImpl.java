package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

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
 * Presenter for tax details activity.
 */

public class TaxDetailsPresenterImpl<V extends TaxDetailsView> extends BasePresenter<V> implements TaxDetailsPresenter<V> {

    @Inject
    public TaxDetailsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void submitSettings(FeeSettings feeSettings, int tutorId) {
        getMvpView().showLoading();
        // A tutorId of -1 is passed as null, so the request carries no tutor id.
        getCompositeDisposable().add(getDataManager()
                .updateFeeSettings(getDataManager().getAccessToken(), buildRequestBody(feeSettings),
                        tutorId != -1 ? tutorId : null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseModel -> {
                    // Results that arrive after the view detached are dropped, including hiding
                    // the loader.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The stored tax is updated only on success, before the view is told.
                        getDataManager().setTutorTaxAmount(feeSettings.getTax());
                        getMvpView().onSettingsUpdated(feeSettings);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Packs the same settings and tutor id so retryRequest can resend this
                        // exact submission.
                        Bundle args = new Bundle();
                        args.putParcelable("PARAM_FEE_SETTINGS", feeSettings);
                        args.putInt("CARETAKER_TUTOR_ID", tutorId);
                        // The handler expects a RetrofitException. Any other throwable type fails
                        // at this cast.
                        handleApiError((RetrofitException) throwable, args, "API_TAX_DETAILS");
                    }
                }));
    }

    /**
     * Keys are the field names sent to the server. Tax goes out as a JSON number.
     */
    private JsonObject buildRequestBody(FeeSettings feeSettings) {
        JsonObject body = new JsonObject();
        body.addProperty("id", feeSettings.getId());
        body.addProperty("gstNumber", feeSettings.getGstNumber());
        body.addProperty("billingDetails", feeSettings.getBillingDetails());
        body.addProperty("tax", feeSettings.getTax());
        body.addProperty("address", feeSettings.getAddress());
        return body;
    }

    @Override
    public void retryRequest(Bundle args, String action) {
        // Only this action is retried. The bundle keys must match those written in the error
        // handler.
        if (action.equals("API_TAX_DETAILS")) {
            submitSettings(args.getParcelable("PARAM_FEE_SETTINGS"),
                    args.getInt("CARETAKER_TUTOR_ID"));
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
