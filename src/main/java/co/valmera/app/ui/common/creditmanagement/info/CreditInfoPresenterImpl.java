package co.valmera.app.ui.common.creditmanagement.info;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CreditInfoPresenterImpl<V extends CreditInfoView> extends BasePresenter<V> implements CreditInfoPresenter<V> {

    @Inject
    public CreditInfoPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCreditInfo() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getCreditInfo(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(creditInfoModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showCreditInfo(creditInfoModel.getMessage());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, "API_CREDIT_INFO");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        if ("API_CREDIT_INFO".equals(apiTag)) {
            loadCreditInfo();
        }
    }
}
