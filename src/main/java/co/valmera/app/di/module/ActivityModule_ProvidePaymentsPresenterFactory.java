/*
 * Provides the top-level payments presenter interface for PaymentsView. On every get() the
 * concrete implementation comes from the provider, the module method maps it to the interface
 * type, and a null result ends in an exception.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.PaymentsPresenter;
import co.valmera.app.ui.tutor.feemanagement.PaymentsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.PaymentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete PaymentsPresenterImpl as PaymentsPresenter through
 * PresenterModule.providePaymentsPresenter.
 */
public final class ActivityModule_ProvidePaymentsPresenterFactory implements Factory<PaymentsPresenter<PaymentsView>> {
    private final PresenterModule module;

    /**
     * Called per get() with no caching here, so presenter reuse is a matter of the provider's
     * scope.
     */
    private final Provider<PaymentsPresenterImpl<PaymentsView>> presenterProvider;

    public ActivityModule_ProvidePaymentsPresenterFactory(
            PresenterModule module, Provider<PaymentsPresenterImpl<PaymentsView>> presenterProvider) {
        // These asserts apply only with assertions enabled; otherwise a null is kept and fails on
        // the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaymentsPresenter<PaymentsView> get() {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.providePaymentsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaymentsPresenter<PaymentsView>> create(
            PresenterModule module, Provider<PaymentsPresenterImpl<PaymentsView>> presenterProvider) {
        return new ActivityModule_ProvidePaymentsPresenterFactory(module, presenterProvider);
    }
}
