/*
 * Runs the two caretaker list requests. Each one shows loading on the view, calls DataManager with
 * the stored access token on the io scheduler, and delivers on the ui scheduler. Results reach the
 * view only while it is attached: the tutor list goes to onCaretakersLoaded and the enquiry list
 * to onCaretakersRefreshed. Failures go to handleApiError with a tag that retryRequest maps back
 * to the same load. Each subscription is added to the shared CompositeDisposable.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CaretakerSettingsPresenterImpl<V extends CaretakerSettingsView> extends BasePresenter<V> implements CaretakerSettingsPresenter<V> {

    @Inject
    public CaretakerSettingsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCaretakers() {
        // showLoading runs with no attach check, so the view must be attached before either load
        // starts.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getFeeCaretakers(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            // Drops the response if the view was detached while the request ran.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onCaretakersLoaded(response);
                            }
                        }
                        , throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // The throwable is cast to RetrofitException. No bundle is passed
                                // because retryRequest reruns the load without arguments.
                                handleApiError((RetrofitException) throwable, null, "API_GET_CARETAKERS");
                            }
                        }));
    }

    @Override
    public void loadEnquiryCaretakers(){
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getEnquiryCaretakers(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onCaretakersRefreshed(response);
                            }
                        }
                        , throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                handleApiError((RetrofitException) throwable, null, "API_GET_ENQUIRY_CARETAKERS");
                            }
                        }));
    }

    @Override
    public void retryRequest(Bundle bundle, String requestCode) {
        // Unknown tags fall through to default, and nothing is retried.
        switch (requestCode) {
            case "API_GET_CARETAKERS":
                loadCaretakers();
                break;
            case "API_GET_ENQUIRY_CARETAKERS":
                loadEnquiryCaretakers();
                break;
            default:
                break;
        }
    }
}
