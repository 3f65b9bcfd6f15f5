package co.valmera.app.ui.tutor.feemanagement.upcoming;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Presenter for the upcoming-fee screen. It runs two independent requests, transactions and
 * summary, and keeps one shared loading indicator up until both have finished.
 */
public class UpcomingPresenterImpl<V extends UpcomingView> extends BasePresenter<V> implements UpcomingPresenter<V> {
    /**
     * The two loading flags are kept separately so onLoadsFinished hides the indicator only after
     * the last request completes, whichever order the two return in.
     */
    private boolean isTransactionsLoading;
    private boolean isSummaryLoading;
    /**
     * Offset of the next transactions page. A full page advances it by 20, and only resetPaging
     * sets it back to 0.
     */
    private int transactionOffset;
    private boolean hasMore;
    private boolean loadingMore;
    /**
     * Set through setSearchQuery. It stays null until then and is passed unchanged to every
     * request.
     */
    private String batchCode;

    @Inject
    public UpcomingPresenterImpl(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        this.transactionOffset = 0;
        this.hasMore = true;
        this.loadingMore = false;
    }


    @Override
    public void loadFeeTransactions(String startDate, String endDate, int caretakerTutorId) {
        // Set before the request starts, so a summary response that arrives first does not hide
        // the indicator.
        isTransactionsLoading = true;
        getMvpView().showLoading();
        setLoadingMore(true);
        // The page size 20 appears here and in the size check below, so change both together. A
        // caretakerTutorId or viewing student id of -1 is passed as null rather than -1.
        Observable<FeeTransactionModel> apiCall = isTutor() ? getDataManager().getFeeTransactions(getDataManager().getAccessToken(), AppConstants.CHALLAN_STATUS.UPCOMING.getValue(), batchCode, 20, transactionOffset, startDate, endDate, caretakerTutorId == -1 ? null : caretakerTutorId) :
                getDataManager().getStudentFeeTransactionsList(getDataManager().getAccessToken(), AppConstants.CHALLAN_STATUS.UPCOMING.getValue(), batchCode, 20, transactionOffset, startDate, endDate, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId());

        getCompositeDisposable().add(apiCall.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(feeTransactionModel -> {
                    if (isAttached()) {
                        // A page shorter than 20 is taken as the last one. A full page advances
                        // the offset, for example 0 -> 20 -> 40. When the total is an exact
                        // multiple of 20, one more request returning an empty page is needed
                        // before hasMore turns false.
                        if (feeTransactionModel.getTransactionList().size() < 20) {
                            setHasMore(false);
                        } else {
                            setHasMore(true);
                            transactionOffset += 20;
                        }
                        // Clear this flag before onLoadsFinished, otherwise the check there still
                        // counts this request as running.
                        isTransactionsLoading = false;
                        onLoadsFinished();
                        setLoadingMore(false);
                        getMvpView().showTransactions(feeTransactionModel.getTransactionList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        isTransactionsLoading = false;
                        onLoadsFinished();
                        setLoadingMore(false);
                        // The arguments are stored under the keys retryRequest reads back, so a
                        // retry repeats the same request at the current offset.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_START_DATE", startDate);
                        bundle.putString("PARAM_END_DATE", endDate);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
                    }
                }));
    }

    @Override
    public void loadFeeSummary(String startDate, String endDate, int caretakerTutorId) {
        // Set before the request starts, so a transactions response that arrives first does not
        // hide the indicator.
        isSummaryLoading = true;
        getMvpView().showLoading();
        Observable<UpcomingSummaryModel> apiCall = isTutor() ? getDataManager().getUpcomingSummary(getDataManager().getAccessToken(), batchCode, startDate, endDate, caretakerTutorId == -1 ? null : caretakerTutorId) :
                getDataManager().getStudentUpcomingSummary(getDataManager().getAccessToken(), batchCode, startDate, endDate, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId());

        getCompositeDisposable().add(apiCall.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(upcomingSummaryModel -> {
                    if (isAttached()) {
                        getMvpView().showSummary(upcomingSummaryModel);
                        // Cleared before onLoadsFinished so the check there sees this request as
                        // done.
                        isSummaryLoading = false;
                        onLoadsFinished();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        isSummaryLoading = false;
                        onLoadsFinished();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_START_DATE", startDate);
                        bundle.putString("PARAM_END_DATE", endDate);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_SUMMARY");
                    }
                }));
    }

    /**
     * Hides the indicator only when neither request is still loading. It is called from every
     * success and error path of both requests.
     */
    private void onLoadsFinished() {
        if (!isTransactionsLoading && !isSummaryLoading)
            getMvpView().hideLoading();
    }

    @Override
    public void setCustomDateRange(int type, int id, int caretakerTutorId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAccessToken(), type, id, caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(reminderModel -> {
                    if (isAttached()) {
                        getMvpView().showMessage("Reminder sent successfully !!");
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // type and id are stored under these keys so retryRequest passes them back
                        // in the same order.
                        bundle.putInt("PARAM_RECORD_ID", type);
                        bundle.putInt("PARAM_INSTALLMENT_ID", id);
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "API_REMINDER");
                    }
                }));
    }

    @Override
    public boolean hasMore() {
        // Whether another transactions page may exist. It starts true and a short page clears it.
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        // True from the start of a transactions request until that request succeeds or fails.
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void setSearchQuery(String batchCode) {
        // Only stores the code used as a filter by later requests. Nothing is reloaded here.
        this.batchCode = batchCode;
    }

    @Override
    public void resetPaging() {
        // Only the offset is reset. hasMore keeps its value until the next transactions response
        // sets it.
        this.transactionOffset = 0;
    }

    @Override
    public boolean isAccountVerified() {
        // A premium status of exactly 1 counts as verified. Any other value does not.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Tags must match those passed to handleApiError above, and an unknown tag does nothing. A
        // missing int key reads as 0, not -1, so the caretaker filter would then be sent as 0.
        switch (tag) {
            case "API_SUMMARY": {
                loadFeeSummary(bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"), bundle.getInt("CARETAKER_TUTOR_ID"));
            }
            break;
            case "API_TRANSACTIONS": {
                loadFeeTransactions(bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"), bundle.getInt("CARETAKER_TUTOR_ID"));
            }
            break;
            case "API_REMINDER": {
                setCustomDateRange(bundle.getInt("PARAM_RECORD_ID"),
                        bundle.getInt("PARAM_INSTALLMENT_ID"), bundle.getInt("CARETAKER_TUTOR_ID"));
            }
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
