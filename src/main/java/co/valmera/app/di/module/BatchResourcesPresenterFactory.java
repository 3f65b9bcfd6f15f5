package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ResourcesMvpPresenter to the concrete ResourcesPresenter from the provider.
 */
public final class BatchResourcesPresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView>> provider;

    public BatchResourcesPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView>> provider) {
        // This is only checked with assertions enabled. Without them, a null argument reaches
        // providePresenter() and throws NullPointerException there.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView>> provider) {
        return new BatchResourcesPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpView> providePresenter() {
        // Each call fetches from the provider again, so this factory itself shares no instance
        // between callers. A null module result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
