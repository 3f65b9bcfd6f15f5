/*
 * Carries one history entry for an enquiry, as Gson maps it from the title, createdAt, createdBy,
 * enquiryId, id and messageText keys. Every setter returns this, so callers can chain them to
 * build an entry in one expression, as in new EnquiryHistory().setTitle(t).setMessageText(m).
 */
package co.valmera.app.data.model.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryHistory {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    /**
     * The creator as a numeric id, not a name.
     */
    @SerializedName("createdBy")
    @Expose
    private int createdBy;

    @SerializedName("enquiryId")
    @Expose
    private int enquiryId;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("messageText")
    @Expose
    private String messageText;

    public String getTitle() {
        return title;
    }

    public EnquiryHistory setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public EnquiryHistory setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public EnquiryHistory setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    public int getEnquiryId() {
        return enquiryId;
    }

    public EnquiryHistory setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
        return this;
    }

    public int getId() {
        return id;
    }

    public EnquiryHistory setId(int id) {
        this.id = id;
        return this;
    }

    public String getMessageText() {
        return messageText;
    }

    public EnquiryHistory setMessageText(String messageText) {
        this.messageText = messageText;
        return this;
    }
}
