package co.valmera.app.ui.tutor.createtest.testtype;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TestTypePresenterImpl<V extends TestTypeView> extends BasePresenter<V>
        implements TestTypePresenter<V> {

    @Inject
    public TestTypePresenterImpl(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable compositeDisposable) {
        super(mDataManager, mSchedulerProvider, compositeDisposable);
    }

    /**
     * Loads the tutor's batches on the io scheduler and delivers the result on the ui scheduler.
     */
    public void loadBatches() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTutorBatches(getDataManager().getAccessToken(), (String) null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchBaseListModel -> {
                    // The response can arrive after detachView, so the view is touched only while
                    // attached.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onBatchesLoaded(batchBaseListModel.getData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The "Batches_API" tag must match the one checked in retryRequest.
                        handleApiError((RetrofitException) throwable, null, "Batches_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle params, String requestTag) {
        // Requests with any other tag are ignored.
        if (requestTag.equals("Batches_API")) {
            loadBatches();
        }
    }

}
