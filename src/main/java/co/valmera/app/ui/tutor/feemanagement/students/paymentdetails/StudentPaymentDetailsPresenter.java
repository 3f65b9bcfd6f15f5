/*
 * Drives the student payment details screen. It holds the selected student, loads that student's
 * payment summary and fee transactions in the background, and hands the results to the attached
 * view on the UI scheduler. setStudent must run before either fetch, since both requests read the
 * student's id. The two loads share one loading indicator through isSummaryLoading and
 * isTransactionsLoading, which hideLoadingIfIdle checks before hiding it. A failed request passes
 * its arguments in a Bundle with a tag to handleApiError, and retryRequest maps that tag back to
 * the same call with the same arguments.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.tutor.feemanagement.FeeTax;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class StudentPaymentDetailsPresenter<V extends StudentPaymentDetailsView> extends BasePresenter<V>
        implements StudentPaymentDetailsMvpPresenter<V> {

    /**
     * Null until the first successful transaction load, so getTransactions returns null before
     * then.
     */
    private ArrayList<FeeTransaction> transactions;
    private StudentBaseModel student;
    /**
     * Each flag is true from the start of its request until its success or failure callback runs
     * while the view is attached.
     */
    private boolean isSummaryLoading, isTransactionsLoading;

    @Inject
    public StudentPaymentDetailsPresenter(DataManager dataManager,
                                          SchedulerProvider schedulerProvider,
                                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public StudentBaseModel getStudent() {
        return student;
    }

    @Override
    public void setStudent(StudentBaseModel student) {
        this.student = student;
    }

    @Override
    public ArrayList<FeeTransaction> getTransactions() {
        return transactions;
    }

    public String formatDate(String stringDate, String fromFormatter, String toFormatter) {
        return CommonUtils.convertToIst(stringDate, fromFormatter, toFormatter);
    }

    public boolean isDueDatePassed(String dueDate, String dueDateFormat) {
        // Compare only the dates, ignoring the time of day
        Calendar calendar = CommonUtils.parseCalendar(dueDate, dueDateFormat);
        // Zeroing HOUR, HOUR_OF_DAY, minutes, seconds and milliseconds leaves midnight of each
        // day. A due date of today then equals today's midnight and is not before it, so the
        // method returns false; a due date of yesterday returns true.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar.getInstance gives the current moment in the device's default time zone.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTime().before(currentCalendar.getTime())) {
            return true;
        }
        return false;
    }

    @Override
    public void fetchTransactions(String viewType, int caretakerTutorId) {
        // Set before showLoading so that a summary load finishing in the meantime does not hide
        // the indicator.
        isTransactionsLoading = true;
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .getStudentFeeTransactions(getDataManager().getAccessToken(),
                                student.getStudentId(),
                                viewType,
                                caretakerTutorId == -1 ? null : caretakerTutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(feeTransactionResponse -> {
                            // Results that arrive after the view detaches are dropped entirely,
                            // and the loading flag keeps its value until the next fetch sets it
                            // again.
                            if (isAttached()) {
                                isTransactionsLoading = false;
                                hideLoadingIfIdle();
                                // The list is created on first success and then refilled in place,
                                // so a reference returned earlier by getTransactions stays current.
                                if (transactions == null) {
                                    transactions = new ArrayList<>();
                                }
                                transactions.clear();
                                transactions.addAll(feeTransactionResponse.getTransactionList());
                                getMvpView().showTransactions();
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                isTransactionsLoading = false;
                                hideLoadingIfIdle();
                                Bundle bundle = new Bundle();
                                // These keys must match the ones retryRequest reads for the
                                // Get_Transactions_API tag.
                                bundle.putString("param_transaction_type", viewType);
                                bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                                handleApiError((RetrofitException) throwable, bundle, "Get_Transactions_API");
                            }
                        }));
    }

    private void hideLoadingIfIdle() {
        // With both loads started, the first to finish leaves the indicator showing because the
        // other flag is still true; the second to finish hides it.
        if (!isSummaryLoading && !isTransactionsLoading) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Loads the payment summary and shares the loading indicator with fetchTransactions through
     * isSummaryLoading.
     */
    @Override
    public void fetchStudentSummary(int caretakerTutorId) {
        isSummaryLoading = true;
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .getStudentSummary(getDataManager().getAccessToken(),
                                student.getStudentId(),
                                caretakerTutorId == -1 ? null : caretakerTutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(studentSummaryModel -> {
                            if (isAttached()) {
                                isSummaryLoading = false;
                                hideLoadingIfIdle();
                                // Only the payment summary part of the response reaches the view.
                                getMvpView().showSummary(studentSummaryModel.getStudentPaymentSummary());
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                isSummaryLoading = false;
                                hideLoadingIfIdle();
                                Bundle bundle = new Bundle();
                                bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                                handleApiError((RetrofitException) throwable, bundle, "Get_Summary_API");
                            }
                        }));
    }

    @Override
    public void sendReminder(FeeTransaction transactionResponse, int caretakerTutorId) {
        // Reminders do not touch either loading flag, so this request shows and hides the
        // indicator directly, without going through hideLoadingIfIdle.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .sendFeeReminder(getDataManager().getAccessToken(),
                                transactionResponse.getUserFeeId(),
                                transactionResponse.getId(),
                                caretakerTutorId == -1 ? null : caretakerTutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(sendReminderModel -> {
                            if (isAttached()) {
                                getMvpView().showMessage("Reminder sent successfully !!");
                                getMvpView().hideLoading();
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                Bundle bundle = new Bundle();
                                // The transaction goes in as a Parcelable so that retryRequest can
                                // resend the reminder for the same fee and instalment ids.
                                bundle.putParcelable("param_fee_transaction", transactionResponse);
                                bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                                handleApiError((RetrofitException) throwable, bundle, "Send_Reminder_API");
                            }
                        }));
    }

    @Override
    public boolean isAccountVerified() {
        // A premium status of 1 counts as verified; any other value, including 0, does not.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // The tags are those passed to handleApiError in this class; an unknown tag matches no
        // case and retries nothing.
        switch (tag) {
            case "Get_Transactions_API":
                fetchTransactions(
                        bundle.getString("param_transaction_type"),
                        bundle.getInt("CARETAKER_TUTOR_ID")
                );
                break;
            case "Get_Summary_API":
                fetchStudentSummary(bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "Send_Reminder_API":
                sendReminder(
                        (FeeTransaction) bundle.getParcelable("param_fee_transaction"),
                        bundle.getInt("CARETAKER_TUTOR_ID")
                );
                break;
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
        super.onAttach(mvpView);
        // The screen waits for the tax percent: fetch it when none is stored yet.
        if (getTaxPercent() == -1) {
            FeeTax.load(this, () -> getMvpView().onTaxAmountAvailable());
        }
    }

    @Override
    public boolean isLoading() {
        // True while either request is outstanding, which is exactly when hideLoadingIfIdle keeps
        // the indicator showing.
        return isSummaryLoading || isTransactionsLoading;
    }
}
