/*
 * Contract for the record-payment presenter: the screen stores the transaction, payment mode,
 * receipt date and remarks through it, then calls recordPayment to send them.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.utils.AppConstants;

import java.util.Calendar;

public interface RecordPaymentPresenter<V extends RecordPaymentView> extends MvpPresenter<V> {
    FeeTransaction getFeeTransaction();

    void setFeeTransaction(FeeTransaction feeTransaction);

    AppConstants.PaymentMode getPaymentMode();

    void setPaymentMode(AppConstants.PaymentMode paymentMode);

    Calendar getReceiptDate();

    void setReceiptDate(Calendar receiptDate);

    void setRemarks(String remarks);

    /**
     * A caretakerTutorId of -1 means the request carries no tutor id.
     */
    void recordPayment(int caretakerTutorId);

    int getStoredTutorId();
}
