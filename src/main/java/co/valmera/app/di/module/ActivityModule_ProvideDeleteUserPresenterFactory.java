package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.deleteuser.DeleteUserMvpPresenter;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserView;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DeleteUserMvpPresenter to whatever PresenterModule.provideDeleteUserPresenter returns for
 * the concrete DeleteUserPresenter.
 */
public final class ActivityModule_ProvideDeleteUserPresenterFactory implements Factory<DeleteUserMvpPresenter<DeleteUserView>> {
    private final PresenterModule module;

    private final Provider<DeleteUserPresenter<DeleteUserView>> presenterProvider;

    public ActivityModule_ProvideDeleteUserPresenterFactory(
            PresenterModule module, Provider<DeleteUserPresenter<DeleteUserView>> presenterProvider) {
        // Checked only with assertions enabled. Otherwise a null is stored and fails at the first
        // get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call builds from a fresh presenterProvider.get(), with no caching here. A null from the
     * module throws NullPointerException.
     */
    @Override
    public DeleteUserMvpPresenter<DeleteUserView> get() {
        return Preconditions.checkNotNull(
                module.provideDeleteUserPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeleteUserMvpPresenter<DeleteUserView>> create(
            PresenterModule module, Provider<DeleteUserPresenter<DeleteUserView>> presenterProvider) {
        return new ActivityModule_ProvideDeleteUserPresenterFactory(module, presenterProvider);
    }
}
