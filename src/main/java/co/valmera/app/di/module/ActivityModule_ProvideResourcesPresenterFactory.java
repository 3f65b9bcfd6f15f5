package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ResourcesPresenter to the concrete ResourcesPresenterImpl from the provider.
 */
public final class ActivityModule_ProvideResourcesPresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView>> provider;

    public ActivityModule_ProvideResourcesPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView>> provider) {
        // This is only checked with assertions enabled. Without them, a null argument reaches
        // providePresenter() and throws NullPointerException there.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView>> provider) {
        return new ActivityModule_ProvideResourcesPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> providePresenter() {
        // Each call fetches from the provider again, so this factory itself shares no instance
        // between callers. A null module result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideResourcesPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
