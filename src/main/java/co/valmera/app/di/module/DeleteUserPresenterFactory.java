package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.deleteuser.DeleteUserMvpPresenter;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserMvpView;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DeleteUserMvpPresenter to whatever PresenterModule.provideDeleteUserPresenter returns for
 * the concrete DeleteUserPresenter.
 */
public final class DeleteUserPresenterFactory implements Factory<DeleteUserMvpPresenter<DeleteUserMvpView>> {
    private final PresenterModule module;

    private final Provider<DeleteUserPresenter<DeleteUserMvpView>> presenterProvider;

    public DeleteUserPresenterFactory(
            PresenterModule module, Provider<DeleteUserPresenter<DeleteUserMvpView>> presenterProvider) {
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
    public DeleteUserMvpPresenter<DeleteUserMvpView> get() {
        return Preconditions.checkNotNull(
                module.provideDeleteUserPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeleteUserMvpPresenter<DeleteUserMvpView>> create(
            PresenterModule module, Provider<DeleteUserPresenter<DeleteUserMvpView>> presenterProvider) {
        return new DeleteUserPresenterFactory(module, presenterProvider);
    }
}
