package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter invokes after fee record API calls finish.
 */
public interface PaymentsInstallmentsView extends MvpView {
    void showFetchedRecord();

    void showFetchError();

    void refreshRecordList();

    void onRecordCreated();

    void onRecordDeleted();

    /**
     * The tax percent is known (getTaxPercent() is no longer -1).
     */
    void onTaxAmountAvailable();
}
