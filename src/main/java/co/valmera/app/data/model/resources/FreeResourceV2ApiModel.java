/*
 * Wraps folder-and-video resource data from the JSON "data" object in the common response type.
 * The inner model holds folder and video counts and the two lists, and it exposes them only
 * through getters.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.freeresources.FolderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FreeResourceV2ApiModel extends BaseResponseModel {

    public FolderResourceDataModel getData() {
        return data;
    }

    /**
     * Package-private and without a setter, so only code in this package or reflection such as
     * Gson can assign it.
     */
    @SerializedName("data")
    @Expose
    FolderResourceDataModel data;

    public class FolderResourceDataModel
    {
        /**
         * The counts come from their own keys, and nothing here ties them to the sizes of the
         * folders and videos lists.
         */
        @Expose
        @SerializedName(value = "foldersCount")
        int foldersCount;
        @Expose
        @SerializedName(value = "videoCount")
        int videoCount;
        @Expose
        @SerializedName(value = "folders")
        ArrayList<FolderModel> folders;

        public int getFoldersCount() {
            return foldersCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<ResourceItem> getVideos() {
            return videos;
        }

        @Expose
        @SerializedName(value = "videos")
        ArrayList<ResourceItem> videos;
    }
}
