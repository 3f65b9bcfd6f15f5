package co.valmera.app.di.module;

import co.valmera.app.ui.common.checkUser.CheckUserPresenter;
import co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl;
import co.valmera.app.ui.common.checkUser.CheckUserView;
import co.valmera.app.ui.common.counselling.CounsellingPresenter;
import co.valmera.app.ui.common.counselling.CounsellingPresenterImpl;
import co.valmera.app.ui.common.counselling.CounsellingView;
import co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter;
import co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl;
import co.valmera.app.ui.common.creditmanagement.CreditManagementView;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenter;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenterImpl;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoView;
import co.valmera.app.ui.common.otp.OtpPresenter;
import co.valmera.app.ui.common.otp.OtpPresenterImpl;
import co.valmera.app.ui.common.otp.OtpView;
import co.valmera.app.ui.common.profile.EditProfilePresenter;
import co.valmera.app.ui.common.profile.EditProfilePresenterImpl;
import co.valmera.app.ui.common.profile.EditProfileView;
import co.valmera.app.ui.common.settings.SettingsPresenter;
import co.valmera.app.ui.common.settings.SettingsPresenterImpl;
import co.valmera.app.ui.common.settings.SettingsView;
import co.valmera.app.ui.common.signup.SignupPresenter;
import co.valmera.app.ui.common.signup.SignupPresenterImpl;
import co.valmera.app.ui.common.signup.SignupView;
import co.valmera.app.ui.common.signupType.SignUpTypePresenter;
import co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl;
import co.valmera.app.ui.common.signupType.SignUpTypeView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The presenter bindings of the screens, each returning the injected implementation as its
 * presenter interface. ActivityModule extends it with the activity itself.
 */
@Module
public class PresenterModule {

    /**
     * Unscoped: every presenter gets its own CompositeDisposable.
     */
    @Provides
    CompositeDisposable provideRxDisposable() {
        return new CompositeDisposable();
    }

    // Area: onboarding and common screens

    @Provides
    CheckUserPresenter<CheckUserView> provideCheckUser(CheckUserPresenterImpl<CheckUserView> presenter) {
        return presenter;
    }

    @Provides
    SignUpTypePresenter<SignUpTypeView> provideSignUpTypePresenter(SignUpTypePresenterImpl<SignUpTypeView> presenter) {
        return presenter;
    }

    @Provides
    SignupPresenter<SignupView> provideSignupPresenter(SignupPresenterImpl<SignupView> presenter) {
        return presenter;
    }

    @Provides
    OtpPresenter<OtpView> provideOtpPresenter(OtpPresenterImpl<OtpView> presenter) {
        return presenter;
    }

    @Provides
    EditProfilePresenter<EditProfileView> provideProfilePresenter(EditProfilePresenterImpl<EditProfileView> presenter) {
        return presenter;
    }

    @Provides
    SettingsPresenter<SettingsView> provideSettingsPresenter(SettingsPresenterImpl<SettingsView> presenter) {
        return presenter;
    }

    @Provides
    CreditManagementPresenter<CreditManagementView> provideCreditManagementPresenter(
            CreditManagementPresenterImpl<CreditManagementView> presenter) {
        return presenter;
    }

    @Provides
    CreditInfoPresenter<CreditInfoView> provideCreditInfoPresenter(CreditInfoPresenterImpl<CreditInfoView> presenter) {
        return presenter;
    }

    @Provides
    CounsellingPresenter<CounsellingView> provideCounsellingPresenter(CounsellingPresenterImpl<CounsellingView> presenter) {
        return presenter;
    }

    // Area: chat

    // Area: free resources and batch resources

    // Area: tutor home and batches

    // Area: tutor batch content

    // Area: tutor people

    // Area: tutor fee management

    // Area: student and parent
}
