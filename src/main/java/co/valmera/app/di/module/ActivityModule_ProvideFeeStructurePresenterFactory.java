/*
 * A Dagger Factory that yields a FeeStructurePresenter by taking a FeeStructurePresenterImpl from
 * the injected provider and handing it to the module's provide method on each get(). The static
 * create builds the same factory as the constructor, and the module and provider stay fixed after
 * construction.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete FeeStructurePresenterImpl as FeeStructurePresenter through
 * PresenterModule.provideFeeStructurePresenter.
 */
public final class ActivityModule_ProvideFeeStructurePresenterFactory implements Factory<FeeStructurePresenter<FeeStructureView>> {
    private final PresenterModule module;

    private final Provider<FeeStructurePresenterImpl<FeeStructureView>> presenterProvider;

    public ActivityModule_ProvideFeeStructurePresenterFactory(
            PresenterModule module, Provider<FeeStructurePresenterImpl<FeeStructureView>> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null is stored and fails at the
        // first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FeeStructurePresenter<FeeStructureView> get() {
        // The provider is asked again on every call and nothing is cached; a null from the module
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideFeeStructurePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeeStructurePresenter<FeeStructureView>> create(
            PresenterModule module, Provider<FeeStructurePresenterImpl<FeeStructureView>> presenterProvider) {
        return new ActivityModule_ProvideFeeStructurePresenterFactory(module, presenterProvider);
    }
}
