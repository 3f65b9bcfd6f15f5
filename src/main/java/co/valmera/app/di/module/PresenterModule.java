package co.valmera.app.di.module;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The presenter bindings of the screens, each returning the injected implementation as its
 * presenter interface. ActivityModule extends it with the activity itself.
 */
@Module
public class PresenterModule {

    /**
     * Unscoped: every presenter gets its own CompositeDisposable.
     */
    @Provides
    CompositeDisposable provideRxDisposable() {
        return new CompositeDisposable();
    }

    // Area: onboarding and common screens

    // Area: chat

    // Area: free resources and batch resources

    @Provides
    co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> provideResourcesPresenter(
            co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenterImpl<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> provideAddResourcePresenter(
            co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenterImpl<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenter<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView> provideStudyMaterialPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenter<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView> provideNewFolderPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenter<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView> provideSelectTagsPresenter(
            co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.FreeResourcesPresenter<co.valmera.app.ui.common.freeresources.FreeResourcesView> provideFreeResourcesPresenter(
            co.valmera.app.ui.common.freeresources.FreeResourcesPresenterImpl<co.valmera.app.ui.common.freeresources.FreeResourcesView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView> provideFolderDetailPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView> provideMultilevelFolderDetailsPresenter(
            co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView> presenter) {
        return presenter;
    }

    // Area: tutor home and batches

    // Area: tutor batch content

    // Area: tutor people

    // Area: tutor fee management

    // Area: student and parent
}
