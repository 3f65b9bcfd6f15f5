/*
 * Holds what the record-payment screen collects (the fee transaction, payment mode, receipt date
 * and remarks), turns it into a JSON body, and sends it with recordFeePayment. The call runs on
 * the io scheduler and reports on the ui scheduler. On success it hides the loading indicator,
 * logs the screen event and returns the transaction's SMS and invoice flags. On failure it goes to
 * handleApiError with a Bundle that retryRequest uses to send again. onAttach starts the tax
 * lookup that the screen waits on.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.tutor.feemanagement.FeeTax;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import javax.inject.Inject;

public class RecordPaymentPresenterImpl<V extends RecordPaymentView> extends BasePresenter<V> implements RecordPaymentPresenter<V> {

    private FeeTransaction feeTransaction;
    private AppConstants.PaymentMode paymentMode;
    private Calendar receiptDate;
    private String remarks;

    @Inject
    public RecordPaymentPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public FeeTransaction getFeeTransaction() {
        return feeTransaction;
    }

    @Override
    public void setFeeTransaction(FeeTransaction feeTransaction) {
        this.feeTransaction = feeTransaction;
    }

    @Override
    public AppConstants.PaymentMode getPaymentMode() {
        return paymentMode;
    }

    @Override
    public void setPaymentMode(AppConstants.PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    @Override
    public Calendar getReceiptDate() {
        return receiptDate;
    }

    @Override
    public void setReceiptDate(Calendar receiptDate) {
        this.receiptDate = receiptDate;
    }

    @Override
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public void recordPayment(int caretakerTutorId) {
        getMvpView().showLoading();
        // -1 becomes a null tutor id. buildRequestParams runs on each call, so a retry sends the
        // fields as they are at that time.
        getCompositeDisposable().add(getDataManager().recordFeePayment(getDataManager().getAccessToken(), buildRequestParams(), caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().logScreenEvent();
                        // The flags are read from feeTransaction when the response arrives, which
                        // gives the values onDoneClicked set.
                        getMvpView().onPaymentRecorded(feeTransaction.getSendSMS(), feeTransaction.getSendInvoice());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // Only the tutor id is saved; everything else is rebuilt from the
                        // presenter's fields on retry.
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Record_Payment_API");
                    }
                }));
    }

    private JsonObject buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        // instalmentId and recordId come from the transaction's id and user fee id. The two flags
        // go as 1 or 0, so sendSMS true and sendInvoice false give 1 and 0.
        jsonObject.addProperty("instalmentId", feeTransaction.getId());
        jsonObject.addProperty("recordId", feeTransaction.getUserFeeId());
        jsonObject.addProperty("paymentMode", paymentMode.getValue());
        // Only the date part is sent, as yyyy-MM-dd; the time of day in receiptDate is dropped.
        jsonObject.addProperty("receiptDate", CommonUtils.formatDate(receiptDate.getTime(), "yyyy-MM-dd"));
        // Gson stores a null remarks as a JSON null.
        jsonObject.addProperty("remarks", remarks);
        jsonObject.addProperty("sendSMS", feeTransaction.getSendSMS() ? 1 : 0);
        jsonObject.addProperty("sendInvoice", feeTransaction.getSendInvoice() ? 1 : 0);
        return jsonObject;
    }

    @Override
    public void retryRequest(Bundle bundle, String callerId) {
        // Other caller ids are ignored.
        if (callerId.equals("Record_Payment_API")) {
            recordPayment(bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }

    @Override
    public void onAttach(V mvpView) {
        // The callback looks up the view through getMvpView when it fires, not when it is
        // registered.
        super.onAttach(mvpView);
        // The screen waits for the tax percent: fetch it when none is stored yet.
        if (getTaxPercent() == -1) {
            FeeTax.load(this, () -> getMvpView().onTaxAmountAvailable());
        }
    }
}
