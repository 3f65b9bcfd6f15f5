package co.valmera.app.ui.common.signup;

import android.text.TextUtils;
import android.util.Patterns;

import co.valmera.app.data.DataManager;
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

public class SignupPresenterImpl<V extends SignupView> extends BasePresenter<V> implements SignupPresenter<V> {

    @Inject
    public SignupPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onSignupClicked(String name, String email, String experience) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            getMvpView().showError(getMvpView().getString(R.string.err_enter_name));
        } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getMvpView().showError(getMvpView().getString(R.string.err_invalid_email));
        } else if (!TextUtils.isEmpty(experience) && !experience.matches("\\d{1,2}")) {
            getMvpView().showError(getMvpView().getString(R.string.err_invalid_experience));
        } else if (!getMvpView().isNetworkConnected()) {
            getMvpView().showInfo(getMvpView().getString(R.string.no_internet_error));
        } else {
            getMvpView().openOtpScreen();
        }
    }

    @Override
    public void register(String mobile, int userType, String otp, String name, String email,
                         String qualification, String experience, String course, String institution) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name.trim());
        body.addProperty("mobile", mobile);
        body.addProperty("countryCode", Integer.parseInt(getMvpView().getCountryCode()));
        body.addProperty("type", userType);
        body.addProperty("otp", otp);
        addIfGiven(body, "email", email);
        addIfGiven(body, "qualification", qualification);
        addIfGiven(body, "experience", experience);
        addIfGiven(body, "course", course);
        addIfGiven(body, "institution", institution);
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().registerUser(body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        UserLoginDetails details = UserLoginDetails.parseLoginDetails(response);
                        if (details == null) {
                            getMvpView().showError(getMvpView().getString(R.string.base_some_error));
                        } else {
                            saveLogin(details);
                            getMvpView().openNextScreen(details.getUser().getType());
                        }
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, null);
                    }
                }));
    }

    private static void addIfGiven(JsonObject body, String key, String value) {
        if (!TextUtils.isEmpty(value) && !value.trim().isEmpty()) {
            body.addProperty(key, value.trim());
        }
    }

    private void saveLogin(UserLoginDetails details) {
        saveUserLoginDetails(details);
        if (details instanceof TutorLoginDetails) {
            saveTutorLoginDetails((TutorLoginDetails) details);
        } else if (details instanceof StudentLoginDetails) {
            saveStudentLoginDetails((StudentLoginDetails) details);
        } else if (details instanceof ParentLoginDetails) {
            saveParentLoginDetails((ParentLoginDetails) details);
        }
        getDataManager().setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
    }
}
