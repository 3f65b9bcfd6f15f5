package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ComposeMessageMvpPresenter to ComposeMessagePresenter through
 * PresenterModule.providePresenter.
 */
public final class ComposeMessagePresenterFactory implements Factory<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpPresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView>> provider;

    public ComposeMessagePresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView>> provider) {
        // The asserts are no-ops unless assertions are enabled. In that case a null argument would
        // fail on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpPresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpPresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.composemessage.ComposeMessagePresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView>> provider) {
        return new ComposeMessagePresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpPresenter<co.valmera.app.ui.tutor.composemessage.ComposeMessageMvpView> providePresenter() {
        // Every call goes back to the provider, so this factory never reuses a presenter itself. A
        // null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
