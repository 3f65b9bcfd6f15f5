package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field from the provider, which is read on each call to injectMembers.
 */
public final class NewFolderActivity_MembersInjector
        implements MembersInjector<NewFolderActivity> {
    private final Provider<NewFolderPresenter<NewFolderView>> presenterProvider;

    public NewFolderActivity_MembersInjector(Provider<NewFolderPresenter<NewFolderView>> presenterProvider) {
        // A Java assert runs only when assertions are enabled. The null check in injectMembers, by
        // contrast, always runs.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewFolderActivity> create(Provider<NewFolderPresenter<NewFolderView>> presenterProvider) {
        return new NewFolderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewFolderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
