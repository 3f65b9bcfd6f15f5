/*
 * Fills the tokenPresenter field of an FcmInstanceIDService from a provider; injectMembers and
 * injectService do the same work.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmInstanceIDService_MembersInjector implements MembersInjector<FcmInstanceIDService> {
    @Override
    public void injectMembers(FcmInstanceIDService instance) {
        injectService(instance);
    }

    public static MembersInjector<FcmInstanceIDService> create(Provider<FcmTokenPresenter> presenterProvider) {
        return new FcmInstanceIDService_MembersInjector(presenterProvider);
    }

    private final Provider<FcmTokenPresenter> presenterProvider;

    /**
     * The assert runs only when Java assertions are enabled; otherwise a null provider only
     * surfaces at the first injection.
     */
    public FcmInstanceIDService_MembersInjector(Provider<FcmTokenPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public void injectService(FcmInstanceIDService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks the provider again, so whether services share one presenter
            // depends on how the provider is scoped.
            instance.tokenPresenter = presenterProvider.get();
        }
    }
}
