/*
 * Builds the SignUpsMvpPresenter binding: the stored provider yields a concrete SignUpsPresenter,
 * the module's provideSignUpsPresenter maps it to the MVP interface type, and get() refuses to
 * return null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.signups.SignUpsMvpPresenter;
import co.valmera.app.ui.tutor.signups.SignUpsPresenter;
import co.valmera.app.ui.tutor.signups.SignUpsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SignUpsMvpPresenter to whatever PresenterModule.provideSignUpsPresenter returns for the concrete
 * SignUpsPresenter.
 */
public final class ActivityModule_ProvideSignUpsPresenterFactory implements Factory<SignUpsMvpPresenter<SignUpsView>> {
    private final PresenterModule module;

    /**
     * Typed to the concrete presenter, while get() returns the MVP interface; the module method
     * bridges the two types.
     */
    private final Provider<SignUpsPresenter<SignUpsView>> presenterProvider;

    public ActivityModule_ProvideSignUpsPresenterFactory(
            PresenterModule module, Provider<SignUpsPresenter<SignUpsView>> presenterProvider) {
        // Skipped unless the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SignUpsMvpPresenter<SignUpsView> get() {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSignUpsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignUpsMvpPresenter<SignUpsView>> create(
            PresenterModule module, Provider<SignUpsPresenter<SignUpsView>> presenterProvider) {
        return new ActivityModule_ProvideSignUpsPresenterFactory(module, presenterProvider);
    }
}
