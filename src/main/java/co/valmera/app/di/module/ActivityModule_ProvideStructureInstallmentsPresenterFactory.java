/*
 * Resolves StructureInstallmentsPresenter for injection: create or the constructor stores a
 * PresenterModule and a provider of StructureInstallmentsPresenterImpl, and each get() call
 * fetches one implementation, passes it to provideStructureInstallmentsPresenter and returns the
 * module's result only if it is non-null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StructureInstallmentsPresenterImpl as StructureInstallmentsPresenter through
 * PresenterModule.provideStructureInstallmentsPresenter.
 */
public final class ActivityModule_ProvideStructureInstallmentsPresenterFactory implements Factory<StructureInstallmentsPresenter<StructureInstallmentsView>> {
    /**
     * Holds the provide method that maps the implementation to the interface type.
     */
    private final PresenterModule module;

    /**
     * Asked for an instance on every get() call; no instance is cached here.
     */
    private final Provider<StructureInstallmentsPresenterImpl<StructureInstallmentsView>> presenterProvider;

    public ActivityModule_ProvideStructureInstallmentsPresenterFactory(
            PresenterModule module, Provider<StructureInstallmentsPresenterImpl<StructureInstallmentsView>> presenterProvider) {
        // Only effective with assertions enabled; otherwise null inputs fail later with
        // NullPointerException in get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StructureInstallmentsPresenter<StructureInstallmentsView> get() {
        // A null return from the module throws instead of being handed to the caller.
        return Preconditions.checkNotNull(
                module.provideStructureInstallmentsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StructureInstallmentsPresenter<StructureInstallmentsView>> create(
            PresenterModule module, Provider<StructureInstallmentsPresenterImpl<StructureInstallmentsView>> presenterProvider) {
        return new ActivityModule_ProvideStructureInstallmentsPresenterFactory(module, presenterProvider);
    }
}
