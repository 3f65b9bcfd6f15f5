/*
 * Loads the chapters of one subject through the DataManager using the stored access token. Work
 * runs on the io scheduler and results arrive on the ui scheduler. Success and failure both end
 * loading and reach the view only while it is attached. On failure, the subject id is packed into
 * a Bundle under an API name, so that retryRequest can repeat the same fetch.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import javax.inject.Inject;

public class SelectChapterPresenterImpl<V extends SelectChapterView> extends BasePresenter<V> implements SelectChapterPresenter<V> {

    @Inject
    public SelectChapterPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchChapters(int subjectId) {
        getMvpView().showLoading();
        // The subscription is added to the composite disposable, so it is disposed together with
        // the presenter's other work.
        getCompositeDisposable().add(getDataManager().getChapters(getDataManager().getAccessToken(), subjectId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(namedIdModel -> {
                            // The result is dropped if the view detached while the request ran, so
                            // a finished fragment is never updated.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showChapters(namedIdModel.getList());
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("param_subject_id", subjectId);
                                // The throwable is cast to RetrofitException; the Bundle and name
                                // passed along let retryRequest reissue the call.
                                handleApiError((RetrofitException) throwable, bundle, "Get_Chapters_API");
                                getMvpView().hideLoading();
                            }
                        }));
    }

    @Override
    public void retryRequest(Bundle bundle, String apiName) {
        // Only this API name is handled; for example, a Bundle with param_subject_id 7 refetches
        // the chapters of subject 7.
        if (apiName.equals("Get_Chapters_API")) {
            fetchChapters(bundle.getInt("param_subject_id"));
        }
    }
}
