/*
 * Supplies the payment-settings presenter interface, typed on the general MvpView for both the
 * provider and the result rather than a dedicated view. Each get() passes a fresh provider value
 * through the module method and checks the result for null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenterImpl;
import co.valmera.app.ui.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete PaymentSettingsPresenterImpl as PaymentSettingsPresenter through
 * PresenterModule.providePaymentSettingsPresenter.
 */
public final class ActivityModule_ProvidePaymentSettingsPresenterFactory implements Factory<PaymentSettingsPresenter<MvpView>> {
    private final PresenterModule module;

    /**
     * Yields the concrete implementation for MvpView; it is queried again on every get().
     */
    private final Provider<PaymentSettingsPresenterImpl<MvpView>> presenterProvider;

    public ActivityModule_ProvidePaymentSettingsPresenterFactory(
            PresenterModule module, Provider<PaymentSettingsPresenterImpl<MvpView>> presenterProvider) {
        // Checked only with assertions enabled, so a null can be stored and fail later in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaymentSettingsPresenter<MvpView> get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.providePaymentSettingsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentSettingsPresenter<MvpView>> create(
            PresenterModule module, Provider<PaymentSettingsPresenterImpl<MvpView>> presenterProvider) {
        return new ActivityModule_ProvidePaymentSettingsPresenterFactory(module, presenterProvider);
    }
}
