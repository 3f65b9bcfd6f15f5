package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter drives after each folder request.
 */
public interface FolderDetailView extends MvpView {
    void showFolderDetail(FolderDetailModel.FolderDetail folderDetail);
    void onAttachmentAdded();
    void onAttachmentRemoved();
    void onFolderDeleted();
    /**
     * Closes the upload progress dialog, which is separate from the loading indicator other
     * requests use.
     */
    void hideProgressDialog();
}
