package co.valmera.app.ui.base;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Base of the services' presenters. They have no screen, and they run their requests as blocking
 * retrofit Calls on the service's worker thread, so the token refresh here blocks too. Their
 * contracts extend the raw MvpPresenter, which is why this class does not extend BasePresenter.
 */
@SuppressWarnings("rawtypes")
public class SyncBasePresenter implements MvpPresenter {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;

    public SyncBasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * A service has no view to keep. Detaching drops the requests still running.
     */
    @Override
    public void onAttach(MvpView mvpView) {
    }

    @Override
    public void onDetach() {
        compositeDisposable.clear();
    }

    @Override
    public void attachView(MvpView mvpView) {
        onAttach(mvpView);
    }

    @Override
    public void detachView() {
        onDetach();
    }

    /**
     * Acts only on a 401: refreshes the access token with the stored refresh token and, on
     * success, repeats the request through retryRequest(bundle, apiTag) on the calling thread.
     * When the server turns the refresh down the stored user is cleared, so the app starts logged
     * out; a refresh that cannot reach the server is dropped together with the request.
     */
    public void refreshOnUnauthorized(RetrofitException error, Bundle bundle, String apiTag) {
        if (!error.needsTokenRefresh()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty(UserLoginDetails.REFRESH_TOKEN_KEY, getDataManager().getRefreshToken());
        try {
            Response<AuthTokenModel> response = getDataManager().refreshAccessTokenCall(body).execute();
            if (response.isSuccessful() && response.body() != null) {
                AuthTokenModel authToken = response.body();
                getDataManager().setAccessToken(authToken.getData().getToken());
                getDataManager().setTokenExpiryTime(authToken.getData().getTokenExpiryTime());
                if (authToken.getData().getRefreshToken() != null) {
                    getDataManager().setRefreshToken(authToken.getData().getRefreshToken());
                }
                retryRequest(bundle, apiTag);
            } else if (response.code() < 500) {
                getDataManager().clearAllData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the request that the tag names, with the arguments kept in the bundle. Presenters
     * override it; tags they do not know are ignored.
     */
    public void retryRequest(Bundle bundle, String apiTag) {
    }

    @Override
    public boolean isTutor() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    @Override
    public boolean isStudent() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    @Override
    public boolean isParent() {
        return getDataManager().getCurrentUserType() == AppConstants.UserType.PARENT.getValue();
    }

    @Override
    public String[] toRequests(String... permissions) {
        return permissions;
    }

    @Override
    public float getTaxPercent() {
        return getDataManager().getTutorTaxAmount();
    }
}
