package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks the presenter makes on the ui scheduler, and only while this view is attached.
 */
public interface NewFolderView extends MvpView {

    void showTags(ArrayList<NameId> tags);

    /**
     * Only this add callback also receives the parent folder id, which may be -1.
     */
    void onAddFolderSuccess(String folderName, ArrayList<NameId> selectedTags, int currentFolder);

    void onAddBatchFolderSuccess(String folderName, ArrayList<NameId> selectedTags);

    void onEditBatchFolderSuccess(String folderName, ArrayList<NameId> selectedTags);

    void onEditFreeFolderSuccess(String folderName, ArrayList<NameId> selectedTags);

    void onEditFolderSuccess(String mFolderName, ArrayList<NameId> mSelectedTags);
}
