package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.signups.SignUpsPresenter;
import co.valmera.app.ui.tutor.signups.SignUpsPresenterImpl;
import co.valmera.app.ui.tutor.signups.SignUpsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SignUpsPresenter to whatever PresenterModule.provideSignUpsPresenter returns for the concrete
 * SignUpsPresenterImpl.
 */
public final class ActivityModule_ProvideSignUpsPresenterFactory implements Factory<SignUpsPresenter<SignUpsView>> {
    private final PresenterModule module;

    private final Provider<SignUpsPresenterImpl<SignUpsView>> presenterProvider;

    public ActivityModule_ProvideSignUpsPresenterFactory(
            PresenterModule module, Provider<SignUpsPresenterImpl<SignUpsView>> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SignUpsPresenter<SignUpsView> get() {
        return Preconditions.checkNotNull(
                module.provideSignUpsPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignUpsPresenter<SignUpsView>> create(
            PresenterModule module, Provider<SignUpsPresenterImpl<SignUpsView>> presenterProvider) {
        return new ActivityModule_ProvideSignUpsPresenterFactory(module, presenterProvider);
    }
}
