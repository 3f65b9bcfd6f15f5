package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserView;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DeleteUserPresenter to whatever PresenterModule.provideDeleteUserPresenter returns for
 * the concrete DeleteUserPresenterImpl.
 */
public final class ActivityModule_ProvideDeleteUserPresenterFactory implements Factory<DeleteUserPresenter<DeleteUserView>> {
    private final PresenterModule module;

    private final Provider<DeleteUserPresenterImpl<DeleteUserView>> presenterProvider;

    public ActivityModule_ProvideDeleteUserPresenterFactory(
            PresenterModule module, Provider<DeleteUserPresenterImpl<DeleteUserView>> presenterProvider) {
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
    public DeleteUserPresenter<DeleteUserView> get() {
        return Preconditions.checkNotNull(
                module.provideDeleteUserPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeleteUserPresenter<DeleteUserView>> create(
            PresenterModule module, Provider<DeleteUserPresenterImpl<DeleteUserView>> presenterProvider) {
        return new ActivityModule_ProvideDeleteUserPresenterFactory(module, presenterProvider);
    }
}
