package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider, calling get() again on every injection.
 */
public final class PaymentNotificationsActivity_MembersInjector implements MembersInjector<PaymentNotificationsActivity> {
    private final Provider<PaymentNotificationsPresenter<PaymentNotificationsView>> presenterProvider;

    public PaymentNotificationsActivity_MembersInjector(Provider<PaymentNotificationsPresenter<PaymentNotificationsView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentNotificationsActivity> create(Provider<PaymentNotificationsPresenter<PaymentNotificationsView>> presenterProvider) {
        return new PaymentNotificationsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PaymentNotificationsActivity instance) {
        // A null activity is rejected with an explicit message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
