/*
 * Presenter for the tutor dashboard. loadDashboard shows the spinner and fetches the dashboard
 * with the stored access token on the io scheduler. Back on the ui scheduler it hands the result
 * to the view, or routes a RetrofitException to the API error handler. The other methods read the
 * stored user name, picture URL and premium status.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DashboardPresenter<V extends DashboardView> extends BasePresenter<V> implements DashboardMvpPresenter<V> {

    @Inject
    public DashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadDashboard() {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getTutorDashboard(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(dashboardResponseModel -> {
                    // A response arriving after the view detached is dropped, and the spinner is
                    // hidden on either path only while a view is attached.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showDashboard(dashboardResponseModel);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        if (throwable instanceof RetrofitException) {
                            handleApiError((RetrofitException) throwable, null, null);
                        }
                    }
                }));
    }

    @Override
    public boolean isProTutor() {
        // Only a stored premium status of exactly 1 counts as pro.
        return (getDataManager().getTutorPremiumStatus() == 1) ? true : false;
    }

    @Override
    public String getUserName() {
        return getDataManager().getCurrentUserName();
    }

    @Override
    public String getProfilePicUrl() {
        return getDataManager().getCurrentUserImageUrl();
    }

    /**
     * Any identifier triggers a full reload; neither the bundle nor the identifier is read.
     */
    @Override
    public void retryRequest(Bundle b, String identifier) {
        loadDashboard();
    }
}
