/*
 * Parses one folder's contents into a FolderDetail whose list reuses the notices Attachment type.
 * That lets the same Parcelable file record describe folder files too.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.notices.history.Attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response whose "data" object holds one folder's attachments.
 */
public class FolderDetailModel extends BaseResponseModel {

    /**
     * Null when the response has no "data" object, so check it before calling getAttachments().
     */
    @Expose
    @SerializedName("data")
    private FolderDetail folderDetail;

    public FolderDetail getFolderDetail() {
        return folderDetail;
    }

    public void setFolderDetail(FolderDetail folderDetail) {
        this.folderDetail = folderDetail;
    }

    /**
     * A missing "attachments" key leaves the list null.
     */
    public class FolderDetail {
        @Expose
        @SerializedName("attachments")
        private ArrayList<Attachment> attachments;

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }
    }
}
