/*
 * Loads the tutor's batches through the DataManager, using the stored access token. The request
 * runs on the io scheduler and its result is delivered on the ui scheduler. Each result or error
 * reaches the view only while it is still attached. API errors go to the base class's
 * handleApiError with the "Batch_List_API" source, and retryRequest uses that source to run the
 * load again.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchesPresenter<V extends BatchListView> extends BasePresenter<V> implements BatchesMvpPresenter<V> {

    @Inject
    public BatchesPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatches() {
        // Shows loading before the request; both the success and the error callback hide it again,
        // but only if the view is still attached.
        getMvpView().showLoading();

        // Adding the subscription to the shared CompositeDisposable keeps it with the presenter's
        // other subscriptions.
        getCompositeDisposable().add(getDataManager().getTotalBatches(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorProfileModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showBatchList(tutorProfileModel.getTotalBatches().getBatchesList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The throwable is cast to RetrofitException without a check before being
                        // handed to the base error handling.
                        handleApiError((RetrofitException) throwable, null, "Batch_List_API");
                    }
                }));
    }

    @Override
    public boolean isAccountVerified() {
        // Returns true only when the stored premium status equals 1; any other value counts as
        // unverified.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    /**
     * Only the "Batch_List_API" source triggers a reload; other sources are ignored.
     */
    @Override
    public void retryRequest(Bundle bundle, String source) {
        if (source.equals("Batch_List_API")) {
            loadBatches();
        }
    }
}
