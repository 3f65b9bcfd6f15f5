/*
 * Declares what the payment details screen and its adapter ask of the presenter. This covers the
 * selected student and the loaded transactions, date formatting and the due-date check, the
 * summary, transaction and reminder requests, the loading state, and the tutor and account checks.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface StudentPaymentDetailsMvpPresenter<V extends StudentPaymentDetailsView> extends MvpPresenter<V> {
    StudentBaseModel getStudent();

    void setStudent(StudentBaseModel student);

    ArrayList<FeeTransaction> getTransactions();

    String formatDate(String date, String fromFormatter, String toFormatter);

    boolean isDueDatePassed(String dueDate, String dueDateFormat);

    void fetchStudentSummary(int caretakerTutorId);

    void fetchTransactions(String viewType, int caretakerTutorId);

    /**
     * True while the summary or the transactions are loading.
     */
    boolean isLoading();

    void sendReminder(FeeTransaction transactionResponse, int caretakerTutorId);

    boolean isAccountVerified();

    int getStoredTutorId();
}
