package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter of a folder's page: a study-material folder (its subfolders and attachments) or a
 * video folder of the free library or of a batch (its subfolders and videos).
 */
public interface MultilevelFolderDetailsPresenter<V extends MultilevelFolderDetailsView> extends MvpPresenter<V> {

    /**
     * Loads a study-material folder.
     */
    void loadStudyMaterialFolder(String parentFolderID);

    /**
     * Loads a video folder of the free library.
     */
    void loadVideoFolder(String folderID);

    /**
     * Loads a video folder of a batch, as its tutor sees it.
     */
    void openBatchFolder(String parentFolderID, BatchBaseModel selectedBatch);

    /**
     * Loads a video folder of a batch, as its student sees it.
     */
    void loadStudentBatchFolder(String batchCode, String folderId);

    /**
     * Adds an uploaded attachment to the folder.
     */
    void addAttachment(int folderId, Attachment attachment);

    void removeAttachment(int folderId, Attachment attachment);

    /**
     * Deletes a subfolder: a video folder when isSelected, a study-material folder otherwise.
     */
    void deleteFolder(int itemId, boolean isSelected);

    /**
     * Deletes a subfolder of the batch whose code is given.
     */
    void deleteBatchFolder(int id, String batchCode);

    /**
     * Makes a batch video active or inactive.
     */
    void onItemToggled(int position, boolean isActive, BatchBaseModel batch, int videoId);

    /**
     * Deletes a video: from the free library folder when batch is null, else from the batch.
     */
    void deleteVideo(int itemID, BatchBaseModel batch, int folderId);

    String getTagNames(ArrayList<NameId> tags);

    /**
     * A video's duration as shown on its row.
     */
    String formatDuration(String date);

    /**
     * True when the id is the logged-in tutor's.
     */
    boolean isCurrentTutor(int id);
}
