/*
 * Registers a completed Razorpay payment with the backend on the io scheduler and delivers the
 * result on the ui scheduler. On success the view gets onFeePaid and logScreenEvent. On failure
 * the view recomputes its totals, and the call's arguments are packed into a Bundle for
 * handleApiError, which retryRequest can later unpack to repeat the same registration. The
 * activity sets the handling-fee percentage from its first transaction.
 */
package co.valmera.app.ui.student.payfee;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class PayFeePresenter<V extends PayFeeView> extends BasePresenter<V> implements PayFeeMvpPresenter<V> {
    /**
     * Holds -1 until the activity calls setFeeMultiplier from calculateTotals.
     */
    private float feeMultiplier = -1;

    @Inject
    public PayFeePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void registerPayment(long amount, long handlingFee, Integer studentId, String paymentId, ArrayList<Integer>transactionIds) {
        // The loading indicator is hidden in both result branches, but only while a view is still
        // attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().payFeeTransaction(getDataManager().getAccessToken(), studentId, buildPaymentRequest(amount, handlingFee, paymentId, transactionIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getPaymentStatusResponse -> {
                    // A response arriving after detachView is dropped without touching the view.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view stays attached until its onDestroy, so logScreenEvent still runs after
                        // onFeePaid.
                        getMvpView().onFeePaid();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().onFeeRefreshNeeded();
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putLong("param_amout", amount);
                        bundle.putLong("param_handling_fee", handlingFee);
                        // A Bundle cannot store a null Integer, so a missing student id is encoded
                        // as -1 and decoded back to null in retryRequest.
                        bundle.putInt("param_student_id", studentId == null ? -1 : studentId);
                        bundle.putString("param_payment_id", paymentId);
                        bundle.putIntegerArrayList("PARAM_INSTALLMENT_LIST",transactionIds);
                        // The service name and bundle keys must match those read in retryRequest
                        // for a retry to rebuild the call.
                        handleApiError((RetrofitException) throwable, bundle, "REGISTER_PAYMENT_API");
                    }
                }));
    }

    /**
     * Builds the request body from four fields: amount, handlingFee (both in paise), the
     * instalment ids array, and paymentTransactionId.
     */
    private JsonObject buildPaymentRequest(long amount, long handlingFee, String paymentId, ArrayList<Integer> transactionIds) {
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("amount", Long.valueOf(amount));
        requestJson.addProperty("handlingFee", Long.valueOf(handlingFee));
        JsonArray instalments = new JsonArray();
        for (Integer transactionId : transactionIds) {
            instalments.add(transactionId);
        }
        requestJson.add("instalments", instalments);
        requestJson.addProperty("paymentTransactionId", paymentId);
        return requestJson;
    }

    @Override
    public String getEmail() {
        return getDataManager().getCurrentUserEmail();
    }

    @Override
    public String getPhone() {
        return getDataManager().getCurrentUserMobile();
    }

    @Override
    public Integer getStudentId() {
        // Returns null when isStudent() holds, otherwise the id of the student being viewed.
        return isStudent() ? null : getDataManager().getViewingStudentId();
    }

    @Override
    public void setFeeMultiplier(float feeMultiplier) {
        this.feeMultiplier = feeMultiplier;
    }

    @Override
    public float getFeeMultiplier() {
        return feeMultiplier;
    }

    @Override
    public void retryRequest(Bundle bundle, String serviceName) {
        // Other service names are ignored, and the arguments are read back under the keys
        // registerPayment's error branch wrote.
        if(serviceName.equals("REGISTER_PAYMENT_API")){
            int studentId = bundle.getInt("param_student_id");
            registerPayment(bundle.getLong("param_amout"),bundle.getLong("param_handling_fee"),studentId == -1 ? null : studentId,bundle.getString("param_payment_id"),bundle.getIntegerArrayList("PARAM_INSTALLMENT_LIST"));
        }
    }
}
