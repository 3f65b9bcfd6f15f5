/*
 * Loads paid fee transactions page by page, plus a paid summary, for one date range, using the
 * tutor or student endpoints depending on isTutor(). Both requests run on the io scheduler and
 * report on the ui scheduler. Two flags let the shared loading indicator hide only after both
 * requests finish. Paging state (offset, hasMore) and the search query live here and are read by
 * each request. A failed call hands its arguments to handleApiError in a Bundle that retryRequest
 * reads back.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaidPresenterImpl<V extends PaidView> extends BasePresenter<V> implements PaidPresenter<V> {

    /**
     * One flag per request. Each request calls showLoading, and notifyIfLoadingDone hides the
     * indicator only once both flags are false, whichever request finishes last.
     */
    private boolean transactionsLoading, summaryLoading;
    private String searchQuery;
    /**
     * Offset of the next page. It advances by 20 after each full page, and resetOffset puts it
     * back to 0 for a fresh list.
     */
    private int offset = 0;
    private boolean hasMore = true;
    /**
     * Set only around loadTransactions, not loadSummary, so isLoading reports whether a page
     * request is in flight.
     */
    private boolean loading = false;

    @Inject
    public PaidPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadTransactions(String startDate, String endDate, int caretakerTutorId) {
        transactionsLoading = true;
        getMvpView().showLoading();
        setLoading(true);
        io.reactivex.Observable<FeeTransactionModel> observable;
        // a caretaker tutor id of -1 means no filter is sent
        if (isTutor())
            observable = getDataManager().getFeeTransactions(getDataManager().getAccessToken(),
                    AppConstants.FeeStatus.PAID.getValue(), searchQuery, 20, offset, startDate, endDate, caretakerTutorId != -1 ? caretakerTutorId : null);
        else {
            // For a student the caretakerTutorId argument is unused; the viewing student id is
            // sent instead, again as null when it is -1.
            observable = getDataManager().getStudentFeeTransactionsList(getDataManager().getAccessToken(),
                    AppConstants.FeeStatus.PAID.getValue(), searchQuery, 20, offset, startDate, endDate, getDataManager().getViewingStudentId() != -1 ? getDataManager().getViewingStudentId() : null);
        }
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(paidTransactions -> {
                    if (isAttached()) {
                        // A page shorter than 20 ends paging. For example, 20 rows at offset 0
                        // move the offset to 20 and keep hasMore true; 7 rows on the next call set
                        // hasMore false and leave the offset at 20. A failed call changes neither
                        // value.
                        if (paidTransactions.getTransactionList().size() < 20) {
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            offset += 20;
                        }
                        transactionsLoading = false;
                        notifyIfLoadingDone();
                        setLoading(false);
                        getMvpView().showTransactions(paidTransactions.getTransactionList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        transactionsLoading = false;
                        notifyIfLoadingDone();
                        setLoading(false);
                        // The bundle keeps only the arguments. A retry re-reads searchQuery and
                        // offset as they are at that time, so a failed page is requested again at
                        // the same offset unless resetOffset ran in the meantime.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_START_DATE", startDate);
                        bundle.putString("PARAM_END_DATE", endDate);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
                    }
                }));
    }

    @Override
    public void loadSummary(String startDate, String endDate, int caretakerTutorId) {
        // searchQuery stays null until setSearchQuery is called. Both requests send whatever
        // value it holds at that moment.
        summaryLoading = true;
        // Unlike loadTransactions, this does not touch the loading flag, so isLoading stays false
        // while only the summary is pending.
        getMvpView().showLoading();
        io.reactivex.Observable<PaidSummaryModel> observable;
        if (isTutor())
            observable = getDataManager().getPaidSummary(getDataManager().getAccessToken(), searchQuery, startDate, endDate, caretakerTutorId != -1 ? caretakerTutorId : null);
        else
            observable = getDataManager().getStudentPaidSummary(getDataManager().getAccessToken(), searchQuery, startDate, endDate,
                    getDataManager().getViewingStudentId() != -1 ? getDataManager().getViewingStudentId() : null);

        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(summaryModel -> {
                    if (isAttached()) {
                        getMvpView().showSummary(summaryModel);
                        summaryLoading = false;
                        notifyIfLoadingDone();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        summaryLoading = false;
                        notifyIfLoadingDone();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_START_DATE", startDate);
                        bundle.putString("PARAM_END_DATE", endDate);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_SUMMARY");
                    }
                }));
    }

    /**
     * Called from all four callbacks. While one request is still pending it does nothing, so the
     * indicator stays visible.
     */
    private void notifyIfLoadingDone() {
        if (!transactionsLoading && !summaryLoading)
            getMvpView().hideLoading();
    }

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

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetOffset() {
        // Only the offset is reset; hasMore keeps its last value until the next page arrives.
        offset = 0;
    }

    @Override
    public boolean isAccountVerified() {
        // True only when the stored premium status equals 1; any other value reads as unverified.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void retryRequest(Bundle bundle, String callerId) {
        // These ids match the ones given to handleApiError in the two error callbacks; any other
        // id does nothing.
        if (callerId.equals("API_SUMMARY")) {
            loadSummary(bundle.getString("PARAM_START_DATE"), bundle.getString("PARAM_END_DATE"), bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (callerId.equals("API_TRANSACTIONS")) {
            loadTransactions(bundle.getString("PARAM_START_DATE"), bundle.getString("PARAM_END_DATE"), bundle.getInt("CARETAKER_TUTOR_ID"));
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
