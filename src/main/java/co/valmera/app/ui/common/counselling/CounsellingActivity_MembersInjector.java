/*
 * Fills CounsellingActivity's presenter field from a Provider. create wraps the provider, and
 * injectMembers sets the field to the result of get() each time it is called. A null activity
 * throws NullPointerException, while a null provider is rejected only by the assert, which runs
 * only when assertions are enabled.
 */
package co.valmera.app.ui.common.counselling;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CounsellingActivity_MembersInjector implements MembersInjector<CounsellingActivity> {

    private final Provider<CounsellingPresenter<CounsellingView>> presenterProvider;

    public CounsellingActivity_MembersInjector(Provider<CounsellingPresenter<CounsellingView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CounsellingActivity> create(Provider<CounsellingPresenter<CounsellingView>> presenterProvider) {
        return new CounsellingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CounsellingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
