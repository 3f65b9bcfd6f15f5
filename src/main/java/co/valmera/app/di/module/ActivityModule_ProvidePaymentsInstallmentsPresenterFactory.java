/*
 * Makes the installments presenter interface available to the graph. Each get() pulls the concrete
 * PaymentsInstallmentsPresenterImpl from the provider, hands it to the PresenterModule method and
 * returns that result after checking it is non-null. The factory holds only its module and
 * provider, both fixed in the constructor, and keeps no presenter between calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete PaymentsInstallmentsPresenterImpl as PaymentsInstallmentsPresenter through
 * PresenterModule.providePaymentsInstallmentsPresenter.
 */
public final class ActivityModule_ProvidePaymentsInstallmentsPresenterFactory implements Factory<PaymentsInstallmentsPresenter<PaymentsInstallmentsView>> {
    private final PresenterModule module;

    /**
     * Source of the concrete presenter; asked once per get(), so one shared instance only arises
     * if the provider itself is scoped.
     */
    private final Provider<PaymentsInstallmentsPresenterImpl<PaymentsInstallmentsView>> presenterProvider;

    public ActivityModule_ProvidePaymentsInstallmentsPresenterFactory(
            PresenterModule module, Provider<PaymentsInstallmentsPresenterImpl<PaymentsInstallmentsView>> presenterProvider) {
        // Enforced only with assertions enabled; without them a null argument passes construction
        // and surfaces as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaymentsInstallmentsPresenter<PaymentsInstallmentsView> get() {
        // A null module result is rejected with NullPointerException and this message.
        return Preconditions.checkNotNull(
                module.providePaymentsInstallmentsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentsInstallmentsPresenter<PaymentsInstallmentsView>> create(
            PresenterModule module, Provider<PaymentsInstallmentsPresenterImpl<PaymentsInstallmentsView>> presenterProvider) {
        return new ActivityModule_ProvidePaymentsInstallmentsPresenterFactory(module, presenterProvider);
    }
}
