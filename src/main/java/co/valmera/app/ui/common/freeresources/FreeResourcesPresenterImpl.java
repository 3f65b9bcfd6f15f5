package co.valmera.app.ui.common.freeresources;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FreeResourcesPresenterImpl<V extends FreeResourcesView> extends BasePresenter<V> implements FreeResourcesPresenter<V> {

    @Inject
    public FreeResourcesPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTags() {
        getCompositeDisposable().add(getDataManager()
                .getTags(getDataManager().getAccessToken(), AppConstants.YesNo.YES.getValue(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tagsListModel -> {
                    if (isAttached()) {
                        getMvpView().showTags(tagsListModel.getTagsList().getList());
                    }
                }, throwable -> {
                    if (isAttached() && throwable instanceof RetrofitException) {
                        handleApiError((RetrofitException) throwable, null, "Get_Tags_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        if (apiTag.equals("Get_Tags_API")) {
            fetchTags();
        }
    }
}
