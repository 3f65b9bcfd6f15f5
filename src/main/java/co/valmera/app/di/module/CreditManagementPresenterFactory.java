package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CreditHistoryPresenter to the concrete CreditHistoryPresenterImpl for CreditHistoryView.
 */
public final class CreditManagementPresenterFactory implements Factory<co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenter<co.valmera.app.ui.common.creditmanagement.CreditHistoryView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditHistoryView>> provider;

    public CreditManagementPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditHistoryView>> provider) {
        // This only takes effect with assertions enabled; otherwise a null argument is stored
        // silently.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenter<co.valmera.app.ui.common.creditmanagement.CreditHistoryView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenter<co.valmera.app.ui.common.creditmanagement.CreditHistoryView>> create(PresenterModule module, Provider<co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditHistoryView>> provider) {
        return new CreditManagementPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.common.creditmanagement.CreditHistoryPresenter<co.valmera.app.ui.common.creditmanagement.CreditHistoryView> providePresenter() {
        // The CreditHistoryPresenterImpl argument type selects the providePresenter overload. Each
        // call asks the provider afresh and caches nothing, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
