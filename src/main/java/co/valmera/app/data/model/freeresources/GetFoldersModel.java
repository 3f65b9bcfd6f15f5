/*
 * Gson target for a folder-list response whose "data" object carries a "list" of folders and a
 * "totalCount", read through getFoldersData().getFoldersList() and getTotalCount().
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFoldersModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private FoldersData foldersData;

    public FoldersData getFoldersData() {
        return foldersData;
    }

    public void setFoldersData(FoldersData foldersData) {
        this.foldersData = foldersData;
    }

    public class FoldersData {

        /**
         * Stays null, not empty, when the response has no "list" key.
         */
        @Expose
        @SerializedName("list")
        private ArrayList<FolderModel> foldersList;

        /**
         * Parsed independently of the list, so nothing here keeps it equal to the list's size; it
         * stays 0 when the key is missing.
         */
        @Expose
        @SerializedName(value = "totalCount")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public ArrayList<FolderModel> getFoldersList() {
            return foldersList;
        }

        public void setFoldersList(ArrayList<FolderModel> foldersList) {
            this.foldersList = foldersList;
        }
    }
}
