/*
 * Loads one homework's detail for the edit screen. The setters store the batch model and homework
 * id, and loadHomeworkDetail reads them, so both must be set first. A null batch model makes the
 * load throw. The request runs on the io scheduler and its result is delivered on the ui
 * scheduler, and the subscription is kept in the composite disposable. Success and failure touch
 * the view only while it is attached. Failures go to handleApiError with the tag API_HW_DETAILS,
 * which retryRequest maps back to a new load.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EditHomeworkPresenterImpl<V extends EditHomeworkView> extends BasePresenter<V> implements EditHomeworkPresenter<V> {

    private BatchBaseModel batchBaseModel;
    private int homeworkId;

    @Inject
    public EditHomeworkPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public BatchBaseModel getBatchModel() {
        return batchBaseModel;
    }

    @Override
    public void setBatchModel(BatchBaseModel batchBaseModel) {
        this.batchBaseModel = batchBaseModel;
    }

    @Override
    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    @Override
    public void loadHomeworkDetail() {
        // The loader is shown before the request starts, and either outcome hides it again only if
        // the view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().getHomeworkDetail(getDataManager().getAccessToken(), batchBaseModel.getBatchCode(), homeworkId, null)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(homeworkDetailModel -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showHomeworkDetail(homeworkDetailModel.getHomeworkDetailData().getHomeworkDetail());
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                handleApiError((RetrofitException) throwable, null, "API_HW_DETAILS");
                            }
                        })
        );
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Only the API_HW_DETAILS tag triggers a reload with the stored batch and id. The bundle
        // is ignored and other tags do nothing.
        if (apiTag.equals("API_HW_DETAILS")) {
            loadHomeworkDetail();
        }
    }
}
