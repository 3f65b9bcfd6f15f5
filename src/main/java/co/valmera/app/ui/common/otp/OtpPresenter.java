/*
 * Sends OTP requests for a mobile number through the DataManager and reports progress and results
 * to the attached OtpView. Both public methods check connectivity first, show a pending message,
 * read the country code from the view and parse it as an int, then run the request on the io
 * scheduler and handle the result on the ui scheduler. Each subscription goes into the shared
 * CompositeDisposable, and every callback touches the view only while it is still attached.
 * generateOtp sends the first SMS code; requestOtpOrCall resends it as an SMS or a voice call,
 * chosen by isCall.
 */
package co.valmera.app.ui.common.otp;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import javax.inject.Inject;

public class OtpPresenter<V extends OtpView> extends BasePresenter<V> implements OtpMvpPresenter<V> {

    /**
     * The base class keeps these injected dependencies and exposes them through getDataManager,
     * getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public OtpPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    // Requests a new OTP by SMS for the given number.
    @Override
    public void generateOtp(String mobile) {
        // Sends generateOtp. Without a network connection it only shows no_internet_error and makes
        // no request.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showInfo(getMvpView().getString(R.string.no_internet_error));
        } else {
            getMvpView().showMessage(getMvpView().getString(R.string.lbl_otp_generate_msg));
            getMvpView().setLoading(false);
            // getCountryCode must return digits: "91" parses to 91, while a value such as "IN"
            // makes Integer.parseInt throw before any request is built.
            String countryId = getMvpView().getCountryCode();
            // Adding the subscription to the shared CompositeDisposable lets whoever clears that
            // container cancel the pending request.
            getCompositeDisposable().add(getDataManager()
                    .generateOtp(buildOtpParams(mobile, Integer.parseInt(countryId)))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(baseResponseModel -> {
                        // If the view was detached while the request was in flight, the callback
                        // does nothing.
                        if (isAttached()) {
                            getMvpView().showMessage(getMvpView().getString(R.string.otp_sent_successfully));
                            getMvpView().setOtpEnabled(false);
                            getMvpView().setRetryEnabled(false);
                        }
                    }, throwable -> {
                        if (isAttached()) {
                            // The OTP fields are cleared before the error is handled; the cast
                            // requires every error from the DataManager to be a RetrofitException.
                            getMvpView().clearOtpFields();
                            handleApiError((RetrofitException) throwable, null, null);
                        }
                    })
            );
        }
    }

    /**
     * Builds the body {"mobile", "countryCode", "orgId"}, with countryCode as a JSON number and
     * orgId read from a string resource, so the view must be attached.
     */
    private JsonObject buildOtpParams(String mobile, int countryCode) {
        JsonObject map = new JsonObject();
        map.addProperty("mobile", mobile);
        map.addProperty("countryCode", countryCode);
        map.addProperty("orgId", getMvpView().getString(R.string.valmera_org_code));
        return map;
    }

    @Override
    public void requestOtpOrCall(String mobile, boolean isCall) {

        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showInfo(getMvpView().getString(R.string.no_internet_error));
        } else {
            // The pending message matches the channel requested, call or SMS.
            if (isCall) {
                getMvpView().showMessage(getMvpView().getString(R.string.lbl_call_generate_msg));
            } else {
                getMvpView().showMessage(getMvpView().getString(R.string.lbl_otp_generate_msg));
            }
            getMvpView().setLoading(false);
            String countryId = getMvpView().getCountryCode();
            getCompositeDisposable().add(getDataManager()
                    .retryOtp(buildCallParams(mobile, Integer.parseInt(countryId), isCall))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(baseResponseModel -> {
                        if (isAttached()) {
                            if (isCall) {
                                getMvpView().showMessage(getMvpView().getString(R.string.call_request_successfully));

                            } else {
                                getMvpView().showMessage(getMvpView().getString(R.string.otp_sent_successfully));
                            }
                            // A successful SMS resend leaves both flags false, as generateOtp
                            // does, while a successful call request sets both true.
                            getMvpView().setOtpEnabled(isCall);
                            getMvpView().setRetryEnabled(isCall);
                        }
                    }, throwable -> {
                        // Unlike generateOtp, a failure here leaves the OTP fields untouched.
                        if (isAttached())
                            handleApiError((RetrofitException) throwable, null, null);
                    })
            );
        }
    }

    /**
     * Same body as buildOtpParams plus "retryVoice"; for example isCall true sends retryVoice true
     * to retryOtp.
     */
    private JsonObject buildCallParams(String mobile, int countryCode, boolean isCall) {
        JsonObject map = new JsonObject();
        map.addProperty("mobile", mobile);
        map.addProperty("retryVoice", isCall);
        map.addProperty("countryCode", countryCode);
        map.addProperty("orgId", getMvpView().getString(R.string.valmera_org_code));
        return map;
    }
}
