package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each inject call.
 */
public final class FolderDetailActivity_MembersInjector implements MembersInjector<FolderDetailActivity> {
    private final Provider<FolderDetailPresenter<FolderDetailView>> presenterProvider;

    public FolderDetailActivity_MembersInjector(Provider<FolderDetailPresenter<FolderDetailView>> presenterProvider) {
        // These assert checks run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FolderDetailActivity> create(Provider<FolderDetailPresenter<FolderDetailView>> presenterProvider) {
        return new FolderDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FolderDetailActivity instance) {
        // A null activity is rejected with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
