/*
 * Assigns the service's presenter field from a provider, which is why that field has package
 * visibility. injectMembers only casts and delegates, and each call takes a value from the
 * provider.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendNewNoticeService_MembersInjector implements MembersInjector {
    private final Provider<SendNoticeView> presenterProvider;

    public SendNewNoticeService_MembersInjector(Provider<SendNoticeView> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendNewNoticeService> create(Provider<SendNoticeView> presenterProvider) {
        return new SendNewNoticeService_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        injectPresenter((SendNewNoticeService) instance);
    }

    public void injectPresenter(SendNewNoticeService instance) {
        // A null service fails at once with a descriptive NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
