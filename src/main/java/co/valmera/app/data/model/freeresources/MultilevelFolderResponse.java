/*
 * Gson target for one folder level: the "data" object holds the subfolder count, the subfolder
 * list and the attachments at this level, reached through getMultilevelFolder().
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.notices.history.Attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultilevelFolderResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    public MultilevelFolder multilevelFolder;

    public MultilevelFolder getMultilevelFolder() {
        return multilevelFolder;
    }

    /**
     * The fields have no setters and are package-private, so outside this package their values
     * come only from parsing.
     */
    public class MultilevelFolder {
        @Expose
        @SerializedName("foldersCount")
        int foldersCount;

        @Expose
        @SerializedName("folders")
        ArrayList<FolderModel> folders;

        @Expose
        @SerializedName("attachments")
        ArrayList<Attachment> attachments;

        public int getFoldersCount() {
            return foldersCount;
        }

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }
    }
}
