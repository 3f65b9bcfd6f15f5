/*
 * Maps one chat contact from the server's JSON. It is a plain holder with no parcel support and no
 * logic, read field by field through its getters.
 */
package co.valmera.app.data.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Someone the user can start a chat with. batchData is the server's text naming the batches the
 * two share.
 */
public class ChatContact {

    /**
     * The other user's numeric id; it is 0 when the key is absent, since an int defaults to 0.
     */
    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Stored as one string rather than a list, so any splitting is up to whoever reads it.
     */
    @Expose
    @SerializedName("batchData")
    private String batchData;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBatchData() {
        return batchData;
    }

    public void setBatchData(String batchData) {
        this.batchData = batchData;
    }
}
