package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AddResourcePresenter to the concrete AddResourcePresenterImpl through
 * PresenterModule.provideAddResourcePresenter.
 */
public final class ActivityModule_ProvideAddResourcePresenterFactory implements Factory<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> provider;

    public ActivityModule_ProvideAddResourcePresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> provider) {
        // These checks run only with assertions enabled. Otherwise a null argument is accepted and
        // fails on first use.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> provider) {
        return new ActivityModule_ProvideAddResourcePresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> providePresenter() {
        // Nothing is cached: every call asks the provider again, so presenter reuse depends on the
        // provider. A null module result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideAddResourcePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
