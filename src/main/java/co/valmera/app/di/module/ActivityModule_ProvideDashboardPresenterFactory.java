package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.dashboard.DashboardMvpPresenter;
import co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter;
import co.valmera.app.ui.tutor.home.dashboard.DashboardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts PresenterModule.provideDashboardPresenter to a Factory, exposing the concrete
 * DashboardPresenter as the DashboardMvpPresenter interface.
 */
public final class ActivityModule_ProvideDashboardPresenterFactory implements Factory<DashboardMvpPresenter<DashboardView>> {
    private final PresenterModule module;

    private final Provider<DashboardPresenter<DashboardView>> presenterProvider;

    public ActivityModule_ProvideDashboardPresenterFactory(
            PresenterModule module, Provider<DashboardPresenter<DashboardView>> presenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise a null argument shows up at the
        // first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Nothing is cached, so each call asks presenterProvider for a presenter and passes it through
     * the module. A null result throws NullPointerException.
     */
    @Override
    public DashboardMvpPresenter<DashboardView> get() {
        return Preconditions.checkNotNull(
                module.provideDashboardPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DashboardMvpPresenter<DashboardView>> create(
            PresenterModule module, Provider<DashboardPresenter<DashboardView>> presenterProvider) {
        return new ActivityModule_ProvideDashboardPresenterFactory(module, presenterProvider);
    }
}
