/*
 * Loads the batch's students off the main thread and hands the list to the attached view.
 * loadStudents shows the loading indicator, runs the request on the io scheduler and delivers the
 * result on the ui scheduler. On failure it passes a tag and a bundle holding the batch code to
 * the base presenter's error handling. retryRequest checks for that same tag and reads the batch
 * code back to repeat the load.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Fetches every current student of the batch in one request, without paging or search.
 */
public class SelectStudentsPresenterImpl<V extends SelectStudentsView> extends BasePresenter<V> implements SelectStudentsPresenter<V> {

    @Inject
    public SelectStudentsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadStudents(String batchCode) {
        getMvpView().showLoading();
        // Only the batch code and the CURRENT status filter are set; the other four filter
        // arguments are null. The subscription is kept in the shared composite disposable.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getAccessToken(), batchCode,
                null, AppConstants.BatchStatus.CURRENT.getValue(), null, null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // A result that arrives after the view detaches is dropped, so no view method
                    // runs then, not even hideLoading.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showStudents(response.getStudentsList().getStudents());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The key and the tag below are the ones retryRequest reads back, so a
                        // retry repeats the request for the same batch.
                        bundle.putString("param_batch_code", batchCode);
                        handleApiError((RetrofitException) throwable, bundle, "Select_Students_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Any other tag is ignored.
        if (tag.equals("Select_Students_API")) {
            loadStudents(bundle.getString("param_batch_code"));
        }
    }
}
