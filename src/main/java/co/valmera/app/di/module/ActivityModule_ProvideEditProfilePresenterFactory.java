package co.valmera.app.di.module;

import co.valmera.app.ui.common.profile.EditProfilePresenter;
import co.valmera.app.ui.common.profile.EditProfilePresenterImpl;
import co.valmera.app.ui.common.profile.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete EditProfilePresenterImpl as EditProfilePresenter via
 * PresenterModule.provideProfilePresenter.
 */
public final class ActivityModule_ProvideEditProfilePresenterFactory implements Factory<EditProfilePresenter<EditProfileView>> {
    private final PresenterModule module;

    private final Provider<EditProfilePresenterImpl<EditProfileView>> presenterProvider;

    public ActivityModule_ProvideEditProfilePresenterFactory(
            PresenterModule module, Provider<EditProfilePresenterImpl<EditProfileView>> presenterProvider) {
        // These checks run only with assertions enabled. Otherwise a null argument surfaces on the
        // first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Every call takes a new presenterProvider.get() and routes it through the module. A null
     * return throws NullPointerException.
     */
    @Override
    public EditProfilePresenter<EditProfileView> get() {
        return Preconditions.checkNotNull(
                module.provideProfilePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditProfilePresenter<EditProfileView>> create(
            PresenterModule module, Provider<EditProfilePresenterImpl<EditProfileView>> presenterProvider) {
        return new ActivityModule_ProvideEditProfilePresenterFactory(module, presenterProvider);
    }
}
