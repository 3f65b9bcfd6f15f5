/*
 * Builds the paid-fees presenter interface on request. Each get() draws the concrete
 * PaidPresenterImpl from the provider, passes it to the module method and returns the result only
 * if it is non-null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete PaidPresenterImpl as PaidPresenter through
 * PresenterModule.providePaidPresenter.
 */
public final class ActivityModule_ProvidePaidPresenterFactory implements Factory<PaidPresenter<PaidView>> {
    private final PresenterModule module;

    /**
     * Supplies the concrete implementation; called anew per get(), so any reuse comes from the
     * provider's own scoping.
     */
    private final Provider<PaidPresenterImpl<PaidView>> presenterProvider;

    public ActivityModule_ProvidePaidPresenterFactory(
            PresenterModule module, Provider<PaidPresenterImpl<PaidView>> presenterProvider) {
        // These checks depend on assertions being enabled; without them a null argument is kept
        // and fails on the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PaidPresenter<PaidView> get() {
        // Throws NullPointerException with this message rather than return null from the module.
        return Preconditions.checkNotNull(
                module.providePaidPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PaidPresenter<PaidView>> create(
            PresenterModule module, Provider<PaidPresenterImpl<PaidView>> presenterProvider) {
        return new ActivityModule_ProvidePaidPresenterFactory(module, presenterProvider);
    }
}
