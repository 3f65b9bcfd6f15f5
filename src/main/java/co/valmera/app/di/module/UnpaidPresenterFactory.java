package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UnpaidPresenter to the UnpaidFeesPresenter from the provider. Nothing is cached here, so
 * each get() goes through the provider again.
 */
public final class UnpaidPresenterFactory implements Factory<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView>> provider;

    public UnpaidPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView>> provider) {
        // The asserts run only when assertions are enabled. Otherwise a null is kept and fails on
        // the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView>> provider) {
        return new UnpaidPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFeesView> providePresenter() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
