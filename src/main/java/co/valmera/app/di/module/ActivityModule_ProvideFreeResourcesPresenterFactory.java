/*
 * Hands out FreeResourcesPresenter instances for Dagger: get() takes a FreeResourcesPresenterImpl
 * from the provider, runs it through PresenterModule.provideFreeResourcesPresenter and null-checks
 * the result. Both fields are set once in the constructor.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.FreeResourcesPresenter;
import co.valmera.app.ui.common.freeresources.FreeResourcesPresenterImpl;
import co.valmera.app.ui.common.freeresources.FreeResourcesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds FreeResourcesPresenter to the concrete FreeResourcesPresenterImpl through PresenterModule.provideFreeResourcesPresenter.
 */
public final class ActivityModule_ProvideFreeResourcesPresenterFactory implements Factory<FreeResourcesPresenter<FreeResourcesView>> {
    private final PresenterModule module;
    private final Provider<FreeResourcesPresenterImpl<FreeResourcesView>> provider;

    public ActivityModule_ProvideFreeResourcesPresenterFactory(PresenterModule module, Provider<FreeResourcesPresenterImpl<FreeResourcesView>> provider) {
        // These asserts run only with assertions enabled, so a null argument otherwise surfaces at
        // the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public FreeResourcesPresenter<FreeResourcesView> get() {
        // Each call goes back to the provider and the module; if the module returns null,
        // NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(module.provideFreeResourcesPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FreeResourcesPresenter<FreeResourcesView>> create(PresenterModule module, Provider<FreeResourcesPresenterImpl<FreeResourcesView>> provider) {
        return new ActivityModule_ProvideFreeResourcesPresenterFactory(module, provider);
    }
}
