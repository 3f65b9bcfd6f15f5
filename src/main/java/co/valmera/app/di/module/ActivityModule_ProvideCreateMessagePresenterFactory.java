package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CreateMessagePresenter to CreateMessagePresenterImpl through
 * PresenterModule.provideCreateMessagePresenter.
 */
public final class ActivityModule_ProvideCreateMessagePresenterFactory implements Factory<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<co.valmera.app.ui.tutor.composemessage.CreateMessageView>> provider;

    public ActivityModule_ProvideCreateMessagePresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<co.valmera.app.ui.tutor.composemessage.CreateMessageView>> provider) {
        // The asserts are no-ops unless assertions are enabled. In that case a null argument would
        // fail on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView> get() {
        return providePresenter();
    }

    public static Factory<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<co.valmera.app.ui.tutor.composemessage.CreateMessageView>> provider) {
        return new ActivityModule_ProvideCreateMessagePresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView> providePresenter() {
        // Every call goes back to the provider, so this factory never reuses a presenter itself. A
        // null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideCreateMessagePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
