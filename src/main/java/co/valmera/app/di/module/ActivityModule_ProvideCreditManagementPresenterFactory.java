package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CreditManagementPresenter to the concrete CreditManagementPresenterImpl for CreditManagementView.
 */
public final class ActivityModule_ProvideCreditManagementPresenterFactory implements Factory<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> provider;

    public ActivityModule_ProvideCreditManagementPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> provider) {
        // This only takes effect with assertions enabled; otherwise a null argument is stored
        // silently.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter<co.valmera.app.ui.common.creditmanagement.CreditManagementView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> create(PresenterModule module, Provider<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> provider) {
        return new ActivityModule_ProvideCreditManagementPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter<co.valmera.app.ui.common.creditmanagement.CreditManagementView> providePresenter() {
        // The CreditManagementPresenterImpl argument type selects the providePresenter overload. Each
        // call asks the provider afresh and caches nothing, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideCreditManagementPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
