/*
 * Wraps PresenterModule.provideTaxDetailsPresenter as a Dagger factory. Each get() takes a fresh
 * request from presenterProvider, passes the TaxDetailsPresenterImpl to the module and returns it
 * typed as TaxDetailsPresenter. The module and provider are fixed at construction, and nothing is
 * cached.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete TaxDetailsPresenterImpl as TaxDetailsPresenter through
 * PresenterModule.provideTaxDetailsPresenter.
 */
public final class ActivityModule_ProvideTaxDetailsPresenterFactory implements Factory<TaxDetailsPresenter<TaxDetailsView>> {
    private final PresenterModule module;

    private final Provider<TaxDetailsPresenterImpl<TaxDetailsView>> presenterProvider;

    public ActivityModule_ProvideTaxDetailsPresenterFactory(
            PresenterModule module, Provider<TaxDetailsPresenterImpl<TaxDetailsView>> presenterProvider) {
        // These null checks depend on assertions being enabled at runtime. Without them, a null
        // module or provider fails later inside get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public TaxDetailsPresenter<TaxDetailsView> get() {
        return Preconditions.checkNotNull(
                module.provideTaxDetailsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor; each call yields a new factory around the same two
     * arguments.
     */
    public static Factory<TaxDetailsPresenter<TaxDetailsView>> create(
            PresenterModule module, Provider<TaxDetailsPresenterImpl<TaxDetailsView>> presenterProvider) {
        return new ActivityModule_ProvideTaxDetailsPresenterFactory(module, presenterProvider);
    }
}
