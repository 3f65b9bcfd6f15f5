package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UpcomingPresenter to the UpcomingPresenterImpl from the provider. Each get() calls
 * provider.get() and the module anew, with no caching here.
 */
public final class ActivityModule_ProvideUpcomingPresenterFactory implements Factory<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> provider;

    public ActivityModule_ProvideUpcomingPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> provider) {
        // This is checked only when assertions are enabled. Without them, a null module or
        // provider shows up later as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> provider) {
        return new ActivityModule_ProvideUpcomingPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> providePresenter() {
        // The module must not return null; if it does, checkNotNull throws here.
        return Preconditions.checkNotNull(module.provideUpcomingPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
