/*
 * Fills the activity's presenter field from a Dagger Provider. The constructor or create stores
 * the provider, and each injectMembers call asks it for a value and assigns that value directly to
 * the package-private field.
 */
package co.valmera.app.ui.common.registrationtutor;

import co.valmera.app.ui.common.signupType.SignUpTypePresenter;
import co.valmera.app.ui.common.signupType.SignUpTypeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterTutorSignupActivity_MembersInjector implements MembersInjector<AfterTutorSignupActivity> {
    private final Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider;

    public AfterTutorSignupActivity_MembersInjector(Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AfterTutorSignupActivity> create(Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider) {
        return new AfterTutorSignupActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AfterTutorSignupActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether activities share one presenter
        // depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
