/*
 * Validates a typed mobile number and asks the server whether it belongs to an existing user, then
 * routes the view to the OTP screen or to sign-up. After the OTP step it logs the user in and
 * stores the returned details. Both server calls take their body from buildMobileBody, run on the
 * io scheduler, deliver on the ui scheduler, and are added to the shared composite disposable.
 * Each callback acts only while a view is attached, and a view must be attached when checkUser or
 * login is called.
 */
package co.valmera.app.ui.common.checkUser;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.login_signup_otp.CheckUserModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CheckUserPresenterImpl<V extends CheckUserView> extends BasePresenter<V> implements CheckUserPresenter<V> {

    @Inject
    public CheckUserPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isUserLoggedIn() {
        // Compares the stored mode with the type code of the logged-in mode. Any other stored
        // value counts as logged out.
        return getDataManager().getLoggedInMode() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
    }

    @Override
    public int getCurrentUserType() {
        return getDataManager().getCurrentUserType();
    }

    @Override
    public void checkUser(String mobile) {
        // The whole string must be exactly ten ASCII digits. "0123456789" passes, while a
        // nine-digit string or one with a leading "+" shows the invalid-number error and sends
        // nothing.
        if (mobile == null || !mobile.matches("\\d{10}")) {
            getMvpView().showError(getMvpView().getString(R.string.err_invalid_mobile));
            return;
        }
        // When offline, the view gets an info message and no loading indicator is shown.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showInfo(getMvpView().getString(R.string.no_internet_error));
            return;
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().checkUser(buildMobileBody(mobile))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(checkUserModel -> {
                    // A response that arrives after detachView is dropped, and hideLoading is
                    // skipped too.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        CheckUserModel.CheckUser checkUser = checkUserModel.getCheckUser();
                        // Only an exists value of exactly 1 opens the OTP screen. A missing
                        // check-user block or any other value, such as 0, is treated as a new
                        // number and goes to sign-up.
                        if (checkUser != null && checkUser.getExists() == 1) {
                            getMvpView().openOtpScreen(mobile);
                        } else {
                            getMvpView().openSignUpType(mobile);
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, null);
                    }
                }));
    }

    @Override
    public void login(String mobile, String otp) {
        // The OTP is added to the same body checkUser uses, so login sends mobile, countryCode and
        // otp together. Unlike checkUser, login makes no format or network check before sending.
        JsonObject body = buildMobileBody(mobile);
        body.addProperty("otp", otp);
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().login(body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // If parsing returns null, a generic error is shown and nothing is saved,
                        // so the logged-in mode stays as it was.
                        UserLoginDetails details = UserLoginDetails.parseLoginDetails(response);
                        if (details == null) {
                            getMvpView().showError(getMvpView().getString(R.string.base_some_error));
                        } else {
                            saveLogin(details);
                            // Details are saved first, so isUserLoggedIn already returns true by
                            // the time the view opens home.
                            getMvpView().openHome(details.getUser().getType());
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, null);
                    }
                }));
    }

    /**
     * The common details, those of the user's type, and the logged-in mode.
     */
    private void saveLogin(UserLoginDetails details) {
        // The common details are saved for every type, and at most one type-specific save follows,
        // chosen by the runtime class. A class that matches none of the three saves only the
        // common part.
        saveUserLoginDetails(details);
        if (details instanceof TutorLoginDetails) {
            saveTutorLoginDetails((TutorLoginDetails) details);
        } else if (details instanceof StudentLoginDetails) {
            saveStudentLoginDetails((StudentLoginDetails) details);
        } else if (details instanceof ParentLoginDetails) {
            saveParentLoginDetails((ParentLoginDetails) details);
        }
        // The mode is set last, so isUserLoggedIn turns true only after all the details have been
        // written.
        getDataManager().setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
    }

    private JsonObject buildMobileBody(String mobile) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        // The view's country code is parsed as an int, so "44" is sent as the number 44. A value
        // that is not a number throws NumberFormatException before any request is made.
        body.addProperty("countryCode", Integer.parseInt(getMvpView().getCountryCode()));
        return body;
    }
}
