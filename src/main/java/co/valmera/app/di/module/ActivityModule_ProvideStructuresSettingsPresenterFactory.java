/*
 * Supplies StructuresSettingsPresenter on request by chaining two steps inside get(): the provider
 * supplies a StructuresSettingsPresenterImpl and the module's provideStructuresSettingsPresenter
 * returns it as the interface type, after which the result is null-checked.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete StructuresSettingsPresenterImpl as StructuresSettingsPresenter through
 * PresenterModule.provideStructuresSettingsPresenter.
 */
public final class ActivityModule_ProvideStructuresSettingsPresenterFactory implements Factory<StructuresSettingsPresenter<StructuresSettingsView>> {
    /**
     * Fixed at construction; every get() calls its provide method.
     */
    private final PresenterModule module;

    /**
     * Whatever this provider returns is passed straight to the module without inspection.
     */
    private final Provider<StructuresSettingsPresenterImpl<StructuresSettingsView>> presenterProvider;

    public ActivityModule_ProvideStructuresSettingsPresenterFactory(
            PresenterModule module, Provider<StructuresSettingsPresenterImpl<StructuresSettingsView>> presenterProvider) {
        // These asserts are no-ops unless assertions are turned on, so they do not guarantee
        // non-null fields.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public StructuresSettingsPresenter<StructuresSettingsView> get() {
        // Throws NullPointerException with this message when the module yields null.
        return Preconditions.checkNotNull(
                module.provideStructuresSettingsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static Factory<StructuresSettingsPresenter<StructuresSettingsView>> create(
            PresenterModule module, Provider<StructuresSettingsPresenterImpl<StructuresSettingsView>> presenterProvider) {
        return new ActivityModule_ProvideStructuresSettingsPresenterFactory(module, presenterProvider);
    }
}
