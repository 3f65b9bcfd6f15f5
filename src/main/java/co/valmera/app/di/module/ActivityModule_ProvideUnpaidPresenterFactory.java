package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UnpaidPresenter to the UnpaidPresenterImpl from the provider. Nothing is cached here, so
 * each get() goes through the provider again.
 */
public final class ActivityModule_ProvideUnpaidPresenterFactory implements Factory<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView>> provider;

    public ActivityModule_ProvideUnpaidPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView>> provider) {
        // The asserts run only when assertions are enabled. Otherwise a null is kept and fails on
        // the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView>> provider) {
        return new ActivityModule_ProvideUnpaidPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> providePresenter() {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideUnpaidPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
