package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import co.valmera.app.data.model.payments.studentpayments.StudentSummary;
import co.valmera.app.ui.base.MvpView;

/**
 * showTransactions carries no data; the loaded list is held by the presenter and read through
 * isLoggedIn2.
 */
public interface StudentPaymentDetailsMvpView extends MvpView {
    void showTransactions();

    void showSummary(StudentSummary studentSummary);
}
