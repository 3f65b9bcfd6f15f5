package co.valmera.app.ui.common.creditmanagement;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CreditManagementPresenterImpl<V extends CreditManagementView> extends BasePresenter<V> implements CreditManagementPresenter<V> {

    /**
     * offset advances by pageSize only after a full page, so a retry fetches the same page again.
     */
    private int offset = 0;
    private int pageSize = 20;
    private boolean hasMore = true;
    private boolean loading = false;

    @Inject
    public CreditManagementPresenterImpl(DataManager dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCreditHistory() {
        if (getMvpView().isNetworkConnected()) {
            getMvpView().showLoading();
            // Set before the request starts. The view clears it in showCreditHistory.
            setLoading(true);

            getCompositeDisposable().add(getDataManager()
                    .getCredits(getDataManager().getAccessToken(), pageSize, offset)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(creditsModel -> {
                        // The response can arrive after detachView, and is then dropped.
                        if (isAttached()) {
                            // A short page ends paging: 7 of 20 sets hasMore false and leaves
                            // offset alone. 20 of 20 moves offset from 0 to 20.
                            if (creditsModel.getCredit().getCreditsHistory().size() < pageSize) {
                                setHasMore(false);
                            } else {
                                setHasMore(true);
                                offset += pageSize;
                            }
                            getMvpView().hideLoading();
                            getMvpView().showCreditHistory(creditsModel.getCredit().getTotalCredits(), creditsModel.getCredit().getCreditsHistory());
                        }
                    }, throwable -> {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            // The error is cast to RetrofitException. The tag lets retryRequest
                            // reissue this call.
                            handleApiError((RetrofitException) throwable, null, "API_CREDIT_HISTORY");
                        }
                    }));
        } else {
            getMvpView().showInfo(getMvpView().getActivity().getString(R.string.no_internet_error));
        }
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
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String formatDate(String dateValue) {
        // Converts using the attached view's activity, so this must not run after detach.
        return CommonUtils.convertToIst(dateValue,
                getMvpView().getActivity().getString(R.string.date_format_Z_gmt),
                getMvpView().getActivity().getString(R.string.date_format_month_full)
        );
    }

    @Override
    public void retryRequest(Bundle args, String apiTag) {
        // Only this tag is retried. Other tags are ignored.
        if(apiTag.equals("API_CREDIT_HISTORY")){
            loadCreditHistory();
        }
    }
}
