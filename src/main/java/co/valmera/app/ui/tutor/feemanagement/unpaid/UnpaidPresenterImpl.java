package co.valmera.app.ui.tutor.feemanagement.unpaid;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants.FeeStatus;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Presenter for the unpaid fees screen. It pages through unpaid transactions, loads a summary and
 * sends reminders. Tutors and students call different endpoints with the same paging and filter
 * state.
 */
public class UnpaidPresenterImpl<V extends UnpaidView> extends BasePresenter<V> implements UnpaidPresenter<V> {

    /**
     * Both calls share one loader. Each flag is cleared only by its own call, so the loader stays
     * up until both have finished.
     */
    private boolean transactionsLoading;
    private boolean summaryLoading;
    private String filter;
    /**
     * Offset of the next page. It grows by one page only after a full page arrives, and
     * clearTransactions sets it back to 0.
     */
    private int offset = 0;
    private boolean hasMore = true;
    private boolean loading = false;

    @Inject
    public UnpaidPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTransactions(String start, String end, int filterTutorId) {

        transactionsLoading = true;
        getMvpView().showLoading();
        setLoading(true);
        Observable<FeeTransactionModel> observable;
        int countPerPage = 20;
        if (isTutor()) {
            // A tutor id of -1 means no tutor filter and is sent as null.
            observable = getDataManager().getFeeTransactions(getDataManager().getAccessToken(),
                    FeeStatus.UNPAID.getValue(), filter, countPerPage, offset, start,end,  (filterTutorId != -1) ? filterTutorId : null);
        } else {
            observable = getDataManager().getStudentFeeTransactionsList(getDataManager().getAccessToken(),
                    FeeStatus.UNPAID.getValue(), filter, countPerPage, offset, start,end,
                    (getDataManager().getViewingStudentId() != -1) ? getDataManager().getViewingStudentId() : null);
        }
        getCompositeDisposable().add(observable.
                subscribeOn(getSchedulerProvider().io()).
                observeOn(getSchedulerProvider().ui()).
                subscribe(getFeeResponse -> {
                    if (isAttached()) {
                        // A short page marks the end. With 20 per page, a 20-item reply moves
                        // offset from 0 to 20. A 7-item reply sets hasMore false and leaves offset
                        // where it was.
                        if (getFeeResponse.getTransactionList().size() < countPerPage) {
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            offset += countPerPage;
                        }

                        transactionsLoading = false;
                        hideLoaderIfIdle();
                        // This is cleared before the list is shown, so the view may ask for the
                        // next page while handling it.
                        setLoading(false);
                        getMvpView().showTransactions(getFeeResponse.getTransactionList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        transactionsLoading = false;
                        hideLoaderIfIdle();
                        setLoading(false);
                        // The original arguments are saved under the keys retryRequest reads, so a
                        // retry repeats the same request.
                        Bundle b =  new Bundle();
                        b.putString("PARAM_START_DATE",start);
                        b.putString("PARAM_END_DATE",end);
                        b.putInt("CARETAKER_TUTOR_ID",filterTutorId);
                        handleApiError((RetrofitException) throwable,b,"API_TRANSACTIONS");
                    }
                }));
    }

    @Override
    public void fetchSummary(String start, String end, int filterTutorId) {
        summaryLoading = true;
        getMvpView().showLoading();
        Observable<UnpaidSummaryModel> observable;
        if (isTutor()) {
            observable = getDataManager().getUnpaidSummary(getDataManager().getAccessToken(), filter, start,end, (filterTutorId != -1) ? filterTutorId : null);
        } else {
            observable = getDataManager().getStudentUnpaidSummary(getDataManager().getAccessToken(), filter, start,end,
                    (getDataManager().getViewingStudentId() != -1) ? getDataManager().getViewingStudentId() : null);
        }
        getCompositeDisposable().add(observable.
                subscribeOn(getSchedulerProvider().io()).
                observeOn(getSchedulerProvider().ui()).
                subscribe(unpaidSummaryModel -> {
                    if (isAttached()) {
                        getMvpView().showSummary(unpaidSummaryModel);
                        summaryLoading = false;
                        hideLoaderIfIdle();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        summaryLoading = false;
                        hideLoaderIfIdle();
                        Bundle b =  new Bundle();
                        b.putString("PARAM_START_DATE",start);
                        b.putString("PARAM_END_DATE",end);
                        b.putInt("CARETAKER_TUTOR_ID",filterTutorId);
                        handleApiError((RetrofitException) throwable,b,"API_SUMMARY");
                    }
                }));
    }

    /**
     * Sends a fee reminder for one record and installment. A tutor id of -1 is sent as null.
     */
    @Override
    public void setDate(int recordId, int itemId, int filterTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAccessToken(), recordId, itemId, (filterTutorId == -1) ? null : filterTutorId)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(sendReminderModel -> {
                    if (isAttached()) {
                        // Passes the success message to the view.
                        getMvpView().showMessage("Reminder sent successfully !!");
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // The loader is hidden here directly, without checking the transaction and
                        // summary flags.
                        getMvpView().hideLoading();
                        Bundle b =  new Bundle();
                        b.putInt("PARAM_RECORD_ID",recordId);
                        b.putInt("PARAM_INSTALLMENT_ID",itemId);
                        b.putInt("CARETAKER_TUTOR_ID",filterTutorId);
                        handleApiError((RetrofitException) throwable,b,"API_REMINDER");
                    }
                }));
    }

    /**
     * The loader is hidden only when neither transactions nor summary are still loading.
     */
    private void hideLoaderIfIdle() {
        if (!transactionsLoading && !summaryLoading) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Returns hasMore, which is true until a page comes back with fewer than 20 items.
     */
    @Override
    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Stores the filter tag used by later fetches. This does not reset offset.
     */
    @Override
    public void setSearchQuery(String tag) {
        this.filter = tag;
    }

    @Override
    public void clearTransactions() {
        offset = 0;
    }

    @Override
    public boolean isAccountVerified() {
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void retryRequest(Bundle bundle, String requestType) {
        // The bundle keys must match those written in the error handlers. An unknown request type
        // does nothing.
        switch (requestType) {
            case "API_TRANSACTIONS":
                fetchTransactions(bundle.getString("PARAM_START_DATE"),bundle.getString("PARAM_END_DATE"),bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "API_SUMMARY":
                fetchSummary(bundle.getString("PARAM_START_DATE"),bundle.getString("PARAM_END_DATE"),bundle.getInt("CARETAKER_TUTOR_ID"));
                break;
            case "API_REMINDER":
                setDate(bundle.getInt("PARAM_RECORD_ID"),bundle.getInt("PARAM_INSTALLMENT_ID"),bundle.getInt("CARETAKER_TUTOR_ID"));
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
}
