/*
 * Holds one file record that Gson parses and that travels between Android components as a
 * Parcelable, including a device-side path that JSON never fills. The four-argument constructor
 * builds a record with no id or creator, so id stays 0 and createdByName stays null. The Parcel
 * constructor reads the seven fields in writeToParcel's order, so adding a field means changing
 * both.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An uploaded file as the server keeps it. localPath is not mapped from JSON: it names the copy
 * on this device while an upload is pending.
 */
public class Attachment implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("fileName")
    private String fileName;

    @Expose
    @SerializedName("format")
    private String format;

    /**
     * The field keeps the JSON key's underscore spelling, and its accessors follow it as
     * getPublic_id and setPublic_id.
     */
    @Expose
    @SerializedName("public_id")
    private String public_id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("createdByName")
    private String createdByName;

    /**
     * Has no JSON annotations, yet it is written to and read from the Parcel, so the local path
     * survives being passed between screens.
     */
    private String localPath;

    /**
     * Gson, and callers that set fields one at a time, use this empty constructor; id reads as 0
     * until it is set.
     */
    public Attachment() {
    }

    /**
     * The parameters come as format, public_id, url and then fileName, which is not the order of
     * the fields, so check the argument order at each call site.
     */
    public Attachment(String format, String public_id, String url, String fileName) {
        this.format = format;
        this.public_id = public_id;
        this.url = url;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPublic_id() {
        return public_id;
    }

    public void setPublic_id(String public_id) {
        this.public_id = public_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Reads the int id, then fileName, format, public_id, url, createdByName and localPath as
     * strings.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        fileName = in.readString();
        format = in.readString();
        public_id = in.readString();
        url = in.readString();
        createdByName = in.readString();
        localPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fileName);
        dest.writeString(format);
        dest.writeString(public_id);
        dest.writeString(url);
        dest.writeString(createdByName);
        dest.writeString(localPath);
    }

    /**
     * Android needs this CREATOR to rebuild attachments from a Parcel, including when a list of
     * them is read with Attachment's class loader.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
