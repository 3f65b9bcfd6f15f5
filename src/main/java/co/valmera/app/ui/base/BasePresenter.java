package co.valmera.app.ui.base;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' presenters. Requests run on the io scheduler and report on ui; a presenter
 * checks isAttached() before it touches the view, because results can arrive after the screen is
 * gone.
 *
 * A failed request goes to handleApiError with a tag and a bundle of its arguments. A 401 refreshes
 * the access token with the stored refresh token and then calls retryRequest(bundle, tag), which
 * the presenter overrides to repeat the request named by the tag. A refresh the server turns down
 * ends the session: the stored user is cleared and the view opens the start screen.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;

    private V mvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Drops the running requests and the view. The presenter can be attached again afterwards.
     */
    @Override
    public void onDetach() {
        compositeDisposable.clear();
        mvpView = null;
    }

    @Override
    public void attachView(V mvpView) {
        onAttach(mvpView);
    }

    @Override
    public void detachView() {
        onDetach();
    }

    public boolean isAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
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
     * A 401 goes to refreshOnUnauthorized with the same bundle and tag. Any other failure shows
     * its message (the server's, or the no-connection text for a network error).
     */
    public void handleApiError(RetrofitException error, Bundle bundle, String apiTag) {
        if (error.needsTokenRefresh()) {
            refreshOnUnauthorized(error, bundle, apiTag);
        } else if (isAttached()) {
            getMvpView().showError(error.getErrorMessage());
        }
    }

    /**
     * Acts only on a 401: asks for a new access token with the stored refresh token, stores it and
     * repeats the request through retryRequest(bundle, apiTag) if the view is still attached. When
     * the server turns the refresh down the user is logged out; a refresh that fails for another
     * reason (no connection) only shows its message. Other errors are left to the caller.
     */
    public void refreshOnUnauthorized(RetrofitException error, final Bundle bundle, final String apiTag) {
        if (!error.needsTokenRefresh()) {
            return;
        }
        getCompositeDisposable().add(getDataManager().refreshAccessToken(buildRefreshTokenBody())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(authToken -> {
                    saveAuthToken(authToken);
                    if (isAttached()) {
                        retryRequest(bundle, apiTag);
                    }
                }, throwable -> {
                    if (throwable instanceof RetrofitException
                            && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.HTTP
                            && ((RetrofitException) throwable).getCode() < 500) {
                        logout();
                        if (isAttached()) {
                            getMvpView().openActivityOnTokenExpire();
                        }
                    } else if (isAttached()) {
                        getMvpView().showError(throwable instanceof RetrofitException
                                ? ((RetrofitException) throwable).getErrorMessage()
                                : throwable.getMessage());
                    }
                }));
    }

    /**
     * Repeats the request that the tag names, with the arguments kept in the bundle. Presenters
     * override it; tags they do not know are ignored.
     */
    public void retryRequest(Bundle bundle, String apiTag) {
    }

    /**
     * Body of the refresh call: the stored refresh token.
     */
    protected JsonObject buildRefreshTokenBody() {
        JsonObject body = new JsonObject();
        body.addProperty(UserLoginDetails.REFRESH_TOKEN_KEY, getDataManager().getRefreshToken());
        return body;
    }

    /**
     * Keeps the refreshed access token, its expiry and, when the server sends one, the new refresh
     * token.
     */
    protected void saveAuthToken(AuthTokenModel authToken) {
        getDataManager().setAccessToken(authToken.getData().getToken());
        getDataManager().setTokenExpiryTime(authToken.getData().getTokenExpiryTime());
        if (authToken.getData().getRefreshToken() != null) {
            getDataManager().setRefreshToken(authToken.getData().getRefreshToken());
        }
    }

    /**
     * Clears the stored user, tokens and chats, so the app starts logged out.
     */
    protected void logout() {
        getDataManager().clearAllData();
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

    /**
     * The organization stored at login, or null when none is stored.
     */
    public OrganizationDetails getOrganizationDetails() {
        return new Gson().fromJson(getDataManager().getOrgDrawerData(), OrganizationDetails.class);
    }

    /**
     * Stores what every user type shares: the user, their settings, the organization and, when
     * present, the tokens.
     */
    public void saveUserLoginDetails(UserLoginDetails details) {
        DataManager data = getDataManager();
        if (details.getUser() != null) {
            data.setCurrentUserId(details.getUser().getId());
            data.setCurrentUserType(details.getUser().getType());
            data.setCurrentUserName(details.getUser().getName());
            data.setCurrentUserMobile(details.getUser().getMobile());
            data.setCurrentUserEmail(details.getUser().getEmail());
            data.setCurrentUserBio(details.getUser().getBio());
            data.setCurrentUserDob(details.getUser().getDob());
            data.setCurrentUserImageUrl(details.getUser().getImageUrl());
        }
        if (details.getUserSettings() != null) {
            data.setSettingsSms(details.getUserSettings().getSms());
            data.setSettingsEmail(details.getUserSettings().getEmails());
            data.setSettingsNotifications(details.getUserSettings().getNotifications());
        }
        if (details.getOrganizationDetails() != null) {
            data.setOrgDrawerData(new Gson().toJson(details.getOrganizationDetails()));
        }
        if (details.getToken() != null) {
            data.setAccessToken(details.getToken());
        }
        if (details.getRefreshToken() != null) {
            data.setRefreshToken(details.getRefreshToken());
        }
        if (details.getTokenExpiryTime() != null) {
            data.setTokenExpiryTime(details.getTokenExpiryTime());
        }
    }

    public void saveTutorLoginDetails(TutorLoginDetails details) {
        getDataManager().setCurrentTutorId(details.getTutorId());
        getDataManager().setTutorPremiumStatus(details.getPremiumStatus());
        getDataManager().setTutorPremiumExpiry(details.getPremiumExpiry());
    }

    /**
     * The parents are kept as JSON, the form getStudentParents() is read back from.
     */
    public void saveStudentLoginDetails(StudentLoginDetails details) {
        getDataManager().setCurrentStudentId(details.getStudentId());
        getDataManager().setStudentParents(new Gson().toJson(details.getParents()));
    }

    /**
     * The children are kept as JSON, the form getParentChildren() is read back from. The parent's
     * screens show the viewing student: a child already picked stays, else the first child.
     */
    public void saveParentLoginDetails(ParentLoginDetails details) {
        getDataManager().setCurrentParentId(details.getParentId());
        getDataManager().setParentChildren(new Gson().toJson(details.getChildren()));
        if (details.getChildren() != null && !details.getChildren().isEmpty()) {
            int viewing = getDataManager().getViewingStudentId();
            for (StudentBaseModel child : details.getChildren()) {
                if (child.getStudentId() == viewing) {
                    return;
                }
            }
            getDataManager().setViewingStudentId(details.getChildren().get(0).getStudentId());
        }
    }

    public String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public String getFileExtension(String fileName) {
        int lastDot = fileName.lastIndexOf(".");
        return lastDot < 0 ? "" : fileName.substring(lastDot);
    }

    public String getDownloadLocation() {
        return "Attachments";
    }

    public String getImageUrl(String url) {
        return url;
    }
}
