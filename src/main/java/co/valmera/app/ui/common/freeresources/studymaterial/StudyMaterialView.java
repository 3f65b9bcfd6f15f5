/*
 * Screen callbacks: receive one fetched page of folders, and learn that a delete succeeded.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.ui.base.MvpView;

public interface StudyMaterialView extends MvpView {
    void showFolders(GetFoldersModel.FoldersData data);

    void onFolderDeleted();
}
