/*
 * Loads test solutions for the solutions screen and hands them to its view. fetchSolutions shows a
 * loader, runs the data manager request on the io scheduler and delivers the result on the ui
 * scheduler. The subscription goes into the shared disposable set.
 */
package co.valmera.app.ui.student.cms.solutions;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Inject;

public class SolutionsPresenterImpl<V extends SolutionsView> extends BasePresenter<V> implements SolutionsPresenter<V> {

    @Inject
    public SolutionsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchSolutions(String testId, String courseId, String entityType) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getTestSolutions(testId, courseId, entityType)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response can arrive after the view has detached, so the view is touched
                    // only while it is attached; otherwise the result is dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showSolutions(response.getData());
                    }

                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The error goes to the base presenter's handler with an empty bundle and
                        // a tag naming this request.
                        handleApiError((RetrofitException) throwable, bundle, "API_TEST_SOLUTIONS");
                    }
                }));
    }
}
