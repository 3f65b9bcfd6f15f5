/*
 * Produces the payment-notifications presenter interface on demand. The stored provider yields the
 * concrete implementation, the module method chooses what is exposed for it, and a null result is
 * rejected with an exception. Both constructor and create set up the same two fields; the module
 * and provider are fixed after construction.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete PaymentNotificationsPresenterImpl as PaymentNotificationsPresenter through
 * PresenterModule.providePaymentNotificationsPresenter.
 */
public final class ActivityModule_ProvidePaymentNotificationsPresenterFactory implements Factory<PaymentNotificationsPresenter<PaymentNotificationsView>> {
    private final PresenterModule module;

    /**
     * Called on each get() to obtain the concrete presenter; the factory never caches it, so reuse
     * depends on the provider's scope.
     */
    private final Provider<PaymentNotificationsPresenterImpl<PaymentNotificationsView>> presenterProvider;

    public ActivityModule_ProvidePaymentNotificationsPresenterFactory(
            PresenterModule module, Provider<PaymentNotificationsPresenterImpl<PaymentNotificationsView>> presenterProvider) {
        // The asserts work only when assertions are enabled; otherwise a null is stored and fails
        // as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaymentNotificationsPresenter<PaymentNotificationsView> get() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePaymentNotificationsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentNotificationsPresenter<PaymentNotificationsView>> create(
            PresenterModule module, Provider<PaymentNotificationsPresenterImpl<PaymentNotificationsView>> presenterProvider) {
        return new ActivityModule_ProvidePaymentNotificationsPresenterFactory(module, presenterProvider);
    }
}
