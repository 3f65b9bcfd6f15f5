/*
 * Hands out a SelectTagsPresenter each time get() is called: the implementation is drawn from the
 * injected provider, passed to the module's provide method, and the returned value is null-checked
 * before use.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenter;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds SelectTagsPresenter to the concrete SelectTagsPresenterImpl through PresenterModule.provideSelectTagsPresenter.
 */
public final class ActivityModule_ProvideSelectTagsPresenterFactory implements Factory<SelectTagsPresenter<SelectTagsView>> {
    private final PresenterModule module;
    private final Provider<SelectTagsPresenterImpl<SelectTagsView>> provider;

    public ActivityModule_ProvideSelectTagsPresenterFactory(PresenterModule module, Provider<SelectTagsPresenterImpl<SelectTagsView>> provider) {
        // The asserts only run with assertions enabled; otherwise a null argument is stored and
        // surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SelectTagsPresenter<SelectTagsView> get() {
        // A null result from the module throws NullPointerException with this message rather than
        // leaking null.
        return Preconditions.checkNotNull(module.provideSelectTagsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectTagsPresenter<SelectTagsView>> create(PresenterModule module, Provider<SelectTagsPresenterImpl<SelectTagsView>> provider) {
        return new ActivityModule_ProvideSelectTagsPresenterFactory(module, provider);
    }
}
