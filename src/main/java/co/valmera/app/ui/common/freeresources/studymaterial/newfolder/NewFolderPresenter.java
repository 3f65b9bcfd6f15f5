/*
 * Declares what the folder screen needs from its presenter: loading and holding the tag list,
 * turning the selected tags into text, and creating or updating study folders, video subfolders
 * and batch subfolders. The activity reads results through NewFolderView callbacks such as
 * showTags and the success methods.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.AppPresenter;

import java.util.ArrayList;

public interface NewFolderPresenter<V extends NewFolderView> extends AppPresenter<V> {


    void loadTags();

    ArrayList<NameId> getSelectedTags();

    void setTags(ArrayList<NameId> tags);

    String getCategoriesText();

    void createBatchSubfolder(String folderName, ArrayList<NameId> selectedTagList, int parentFolderId, String batchResource);

    void createVideoSubfolder(String folderName, ArrayList<NameId> selectedTagList, int parentFolderId);


    void updateFolder(int folderId, String folderName, ArrayList<NameId> selectedTagList);

    void updateVideoSubfolder(int folderId, String folderName, ArrayList<NameId> selectedTagList);

    void updateBatchSubfolder(int folderId, String folderName, ArrayList<NameId> selectedTagList, String batchResource);
}
