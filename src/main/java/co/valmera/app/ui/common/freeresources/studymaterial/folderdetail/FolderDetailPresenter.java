/*
 * Declares the folder actions the activity requests: loading details, adding or removing one
 * attachment, and deleting the folder, plus storing the folder id used for retries.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.AppPresenter;

public interface FolderDetailPresenter<V extends FolderDetailView> extends AppPresenter<V> {
    void loadFolderDetail(int folderId);
    void addAttachment(int folderId, Attachment attachment);
    void removeAttachment(int folderId, Attachment attachment);
    void setFolderId(int folderId);
    void deleteFolder(int folderId);
}
