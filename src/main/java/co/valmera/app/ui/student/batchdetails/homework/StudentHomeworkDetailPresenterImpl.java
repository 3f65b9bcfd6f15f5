/*
 * Fetches one homework for the attached view. loadHomeworkDetail shows loading, requests the
 * detail on the io scheduler and handles the result on the ui scheduler, then either shows it or
 * hands the error and a retry bundle to handleApiError. retryRequest rebuilds the same call from
 * that bundle when the tag matches.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentHomeworkDetailPresenterImpl<V extends StudentHomeworkDetailView> extends BasePresenter<V>
        implements StudentHomeworkDetailPresenter<V> {

    @Inject
    public StudentHomeworkDetailPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadHomeworkDetail(String batchCode, int homeworkId) {
        getMvpView().showLoading();
        // A viewing-student id of -1 means none and is sent as null; any other id asks for that
        // student's homework. The subscription goes into the composite disposable.
        getCompositeDisposable().add(getDataManager().getHomeworkDetail(getDataManager().getAccessToken(), batchCode, homeworkId,
                getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // The view may have detached while the request ran; then neither the loading
                    // state nor the result is touched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showHomeworkDetail(model.getHomeworkDetailData().getHomeworkDetail());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The bundle carries both arguments so retryRequest can repeat the exact
                        // call.
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putInt("PARAM_HOMEWORK_ID", homeworkId);
                        // The cast requires every error from this request to be a
                        // RetrofitException.
                        handleApiError((RetrofitException) throwable, bundle, "API_HOMEWORK_DETAIL");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only this tag is handled and any other is ignored; a bundle without the id yields 0 from
        // getInt.
        if (tag.equals("API_HOMEWORK_DETAIL")) {
            loadHomeworkDetail(bundle.getString("PARAM_BATCH_CODE"), bundle.getInt("PARAM_HOMEWORK_ID"));
        }
    }
}
