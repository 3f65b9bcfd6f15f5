package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import co.valmera.app.data.model.payments.studentpayments.StudentSummary;
import co.valmera.app.ui.base.MvpView;

/**
 * showTransactions carries no data; the loaded list is held by the presenter and read through
 * getTransactions.
 */
public interface StudentPaymentDetailsView extends MvpView {
    void showTransactions();

    void showSummary(StudentSummary studentSummary);

    /**
     * The tax percent is known (getTaxPercent() is no longer -1).
     */
    void onTaxAmountAvailable();
}
