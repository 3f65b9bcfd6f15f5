/*
 * Supplies the new-folder presenter interface by fetching the concrete implementation from its
 * provider on every get() and passing it through the PresenterModule method. A null result is
 * turned into an exception instead of being returned.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenter;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds NewFolderPresenter to the concrete NewFolderPresenterImpl through PresenterModule.provideNewFolderPresenter.
 */
public final class ActivityModule_ProvideNewFolderPresenterFactory implements Factory<NewFolderPresenter<NewFolderView>> {
    private final PresenterModule module;
    /**
     * Source of the concrete presenter; called once per get(), so this factory itself never holds
     * or reuses an instance.
     */
    private final Provider<NewFolderPresenterImpl<NewFolderView>> provider;

    public ActivityModule_ProvideNewFolderPresenterFactory(PresenterModule module, Provider<NewFolderPresenterImpl<NewFolderView>> provider) {
        // Null checks here apply only when assertions are enabled; otherwise a null argument fails
        // later, on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public NewFolderPresenter<NewFolderView> get() {
        return Preconditions.checkNotNull(module.provideNewFolderPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static Factory<NewFolderPresenter<NewFolderView>> create(PresenterModule module, Provider<NewFolderPresenterImpl<NewFolderView>> provider) {
        return new ActivityModule_ProvideNewFolderPresenterFactory(module, provider);
    }
}
