package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import co.valmera.app.ui.base.MvpView;

public interface RecordPaymentView extends MvpView {
    /**
     * Called only after a successful request, with the flags that were sent in it.
     */
    void onPaymentRecorded(boolean isSendSMS, boolean isSendInvoice);

    /**
     * The tax percent is known (getTaxPercent() is no longer -1).
     */
    void onTaxAmountAvailable();
}
