package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each inject call.
 */
public final class FolderDetailActivityMembersInjector implements MembersInjector<FolderDetailActivity> {
    private final Provider<FolderDetailPresenter<FolderDetailMvpView>> presenterProvider;

    public FolderDetailActivityMembersInjector(Provider<FolderDetailPresenter<FolderDetailMvpView>> presenterProvider) {
        // These assert checks run only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FolderDetailActivity> create(Provider<FolderDetailPresenter<FolderDetailMvpView>> presenterProvider) {
        return new FolderDetailActivityMembersInjector(presenterProvider);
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
