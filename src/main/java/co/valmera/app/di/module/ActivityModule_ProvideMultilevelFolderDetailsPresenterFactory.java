/*
 * Supplies the folder-details presenter interface on demand. The stored provider yields the
 * concrete implementation, the module method decides what is exposed for it, and the result must
 * be non-null before it is handed to the caller.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds MultilevelFolderDetailsPresenter to the concrete MultilevelFolderDetailsPresenterImpl through PresenterModule.provideMultilevelFolderDetailsPresenter.
 */
public final class ActivityModule_ProvideMultilevelFolderDetailsPresenterFactory implements Factory<MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> {
    private final PresenterModule module;
    /**
     * Asked again on every get(); this factory keeps no instance of its own, so reuse depends
     * entirely on the provider.
     */
    private final Provider<MultilevelFolderDetailsPresenterImpl<MultilevelFolderDetailsView>> provider;

    public ActivityModule_ProvideMultilevelFolderDetailsPresenterFactory(PresenterModule module, Provider<MultilevelFolderDetailsPresenterImpl<MultilevelFolderDetailsView>> provider) {
        // The asserts guard construction only when the JVM runs with assertions enabled; without
        // them a null is kept and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> get() {
        // Fails with NullPointerException and the quoted message if the module method returns
        // null.
        return Preconditions.checkNotNull(module.provideMultilevelFolderDetailsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> create(PresenterModule module, Provider<MultilevelFolderDetailsPresenterImpl<MultilevelFolderDetailsView>> provider) {
        return new ActivityModule_ProvideMultilevelFolderDetailsPresenterFactory(module, provider);
    }
}
