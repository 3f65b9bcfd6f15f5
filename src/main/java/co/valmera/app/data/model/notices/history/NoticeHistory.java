/*
 * Holds one batch announcement that Gson parses and that travels between Android components as a
 * Parcelable together with its file list. The Parcel layout is id, description, time, tutorName
 * and userId, then the attachments section. The reading constructor and writeToParcel must stay in
 * step.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One announcement of a batch: its text, when and by whom it was sent, and its files.
 */
public class NoticeHistory implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("tutorName")
    private String tutorName;

    @Expose
    @SerializedName("userId")
    private int userId;

    /**
     * Null when the JSON has no "attachments" key; each element carries its own Parcel layout
     * defined by Attachment.
     */
    @Expose
    @SerializedName("attachments")
    private ArrayList<Attachment> attachments;

    /**
     * Gson builds instances through this empty constructor, so a missing id or userId reads as 0.
     */
    public NoticeHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * Reads in writeToParcel's order; the list keeps null apart from empty through its marker
     * byte.
     */
    protected NoticeHistory(Parcel in) {
        this.id = in.readInt();
        this.description = in.readString();
        this.time = in.readString();
        this.tutorName = in.readString();
        this.userId = in.readInt();
        if (in.readByte() == 0x01) {
            attachments = new ArrayList<>();
            // readList appends into the fresh list and needs Attachment's class loader to find its
            // CREATOR.
            in.readList(attachments, Attachment.class.getClassLoader());
        } else {
            // Only a byte of exactly 0x01 restores a list, so any other value leaves attachments
            // null.
            attachments = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.description);
        dest.writeString(this.time);
        dest.writeString(this.tutorName);
        dest.writeInt(this.userId);
        // A null list writes only 0x00, while an empty list writes 0x01 followed by a zero-length
        // list, so it comes back as an empty list and not as null.
        if (attachments == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(attachments);
        }
    }

    /**
     * Android needs this CREATOR to rebuild announcements from a Parcel and to make typed arrays
     * of them.
     */
    public static final Parcelable.Creator<NoticeHistory> CREATOR = new Parcelable.Creator<NoticeHistory>() {
        @Override
        public NoticeHistory createFromParcel(Parcel source) {
            return new NoticeHistory(source);
        }

        @Override
        public NoticeHistory[] newArray(int size) {
            return new NoticeHistory[size];
        }
    };
}
