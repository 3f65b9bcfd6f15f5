package co.valmera.app.ui.common.signupType;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import javax.inject.Inject;

public class SignUpTypePresenterImpl<V extends SignUpTypeView> extends BasePresenter<V> implements SignUpTypePresenter<V> {

    @Inject
    public SignUpTypePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void scheduleAppointment(String mobile, String name, String date) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("countryCode", getMvpView().getUserType());
        body.addProperty("name", name);
        body.addProperty("appointmentDate", date);
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createLead(body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showMessage(response.getMessage());
                        getMvpView().showExitDialog();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, null);
                    }
                }));
    }

    @Override
    public String formatDate(Calendar calendar, String format) {
        return CommonUtils.formatDate(calendar.getTime(), format);
    }
}
