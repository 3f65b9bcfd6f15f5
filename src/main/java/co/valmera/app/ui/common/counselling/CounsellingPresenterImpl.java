package co.valmera.app.ui.common.counselling;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CounsellingPresenterImpl<V extends CounsellingView> extends BasePresenter<V>
        implements CounsellingPresenter<V> {
    /**
     * The offset counts videos already received. It grows by the page size of 10 only after a full
     * page.
     */
    private int offset = 0;
    private boolean canLoadMore = true, isLoading = false;

    @Inject
    public CounsellingPresenterImpl(DataManager dataManager,
                                SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadCounsellingVideos() {
        getMvpView().showLoading();
        setLoading(true);
        // Asks for 10 videos starting at offset. For example, offset 20 asks for the 21st to 30th
        // video.
        getCompositeDisposable().add(getDataManager().getCounsellingList(getDataManager().getAccessToken(), 10, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(counsellingData -> {
                    // Once the view is detached, these callbacks do nothing, not even clearing the
                    // loading flag.
                    if (isAttached()) {
                        // A page shorter than 10 marks the end and leaves the offset unchanged. A
                        // full page moves it on, for example from 0 to 10.
                        if (counsellingData.getCounsellingData().getVideosList().size() < 10) {
                            setCanLoadMore(false);
                        } else {
                            setCanLoadMore(true);
                            offset = offset + 10;
                        }
                        getMvpView().hideLoading();
                        setLoading(false);
                        getMvpView().showCounsellingData(counsellingData);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        setLoading(false);
                        // This tag matches the one retryRequest checks, so a retry repeats the
                        // request at the current offset.
                        handleApiError(((RetrofitException) throwable), null, "API_COUNSELLING_VIDEOS");
                    }
                }));


    }

    @Override
    public boolean canLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void resetPage() {
        // Only the offset is reset. canLoadMore keeps its value until the next response sets it.
        offset = 0;
    }

    @Override
    public void retryRequest(Bundle bundle, String identifier) {
        // A null identifier throws here.
        if (identifier.equals("API_COUNSELLING_VIDEOS")) {
            loadCounsellingVideos();
        }
    }
}
