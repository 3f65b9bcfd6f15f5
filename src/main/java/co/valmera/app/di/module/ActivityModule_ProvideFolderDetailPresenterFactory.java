/*
 * Supplies FolderDetailPresenter through Dagger's Factory: each get() pulls a
 * FolderDetailPresenterImpl from the stored provider, passes it to
 * PresenterModule.provideFolderDetailPresenter, then rejects a null result. create and the
 * constructor take the same two arguments.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenterImpl;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds FolderDetailPresenter to the concrete FolderDetailPresenterImpl through PresenterModule.provideFolderDetailPresenter.
 */
public final class ActivityModule_ProvideFolderDetailPresenterFactory implements Factory<FolderDetailPresenter<FolderDetailView>> {
    private final PresenterModule module;
    private final Provider<FolderDetailPresenterImpl<FolderDetailView>> provider;

    public ActivityModule_ProvideFolderDetailPresenterFactory(PresenterModule module, Provider<FolderDetailPresenterImpl<FolderDetailView>> provider) {
        // Only enforced with assertions on; without them a null module or provider is kept and
        // fails inside get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public FolderDetailPresenter<FolderDetailView> get() {
        // No caching: provider.get() runs on every call, and a null return throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideFolderDetailPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FolderDetailPresenter<FolderDetailView>> create(PresenterModule module, Provider<FolderDetailPresenterImpl<FolderDetailView>> provider) {
        return new ActivityModule_ProvideFolderDetailPresenterFactory(module, provider);
    }
}
