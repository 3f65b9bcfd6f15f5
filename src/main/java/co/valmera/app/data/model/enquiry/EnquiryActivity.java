/*
 * Holds one activity logged against an enquiry, mapped by Gson from the id, type, status, time,
 * enquiryId, createdBy and createdAt keys. It is Parcelable, so it can be nested in Enquiry's
 * activity list. The JSON time key lands in endTime, and createdBy lands in createdByTutorId.
 * Besides the getters and setters, its only logic writes and reads the seven fields in one fixed
 * order.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryActivity implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Filled from the JSON time key, despite the field name.
     */
    @SerializedName("time")
    @Expose
    private String endTime;

    @SerializedName("enquiryId")
    @Expose
    private int enquiryId;

    /**
     * Holds the numeric creator id from the createdBy key.
     */
    @SerializedName("createdBy")
    @Expose
    private int createdByTutorId;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public EnquiryActivity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEnquiryId() {
        return enquiryId;
    }

    public void setEnquiryId(int enquiryId) {
        this.enquiryId = enquiryId;
    }

    public int getCreatedByTutorId() {
        return createdByTutorId;
    }

    public void setCreatedByTutorId(int createdByTutorId) {
        this.createdByTutorId = createdByTutorId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Reads in the order writeToParcel writes: an int, three strings, two ints, then a string.
     * Reordering either side shifts every later field.
     */
    protected EnquiryActivity(Parcel in) {
        id = in.readInt();
        type = in.readString();
        status = in.readString();
        endTime = in.readString();
        enquiryId = in.readInt();
        createdByTutorId = in.readInt();
        createdAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(endTime);
        dest.writeInt(enquiryId);
        dest.writeInt(createdByTutorId);
        dest.writeString(createdAt);
    }

    public static final Creator<EnquiryActivity> CREATOR = new Creator<EnquiryActivity>() {
        @Override
        public EnquiryActivity createFromParcel(Parcel in) {
            return new EnquiryActivity(in);
        }

        @Override
        public EnquiryActivity[] newArray(int size) {
            return new EnquiryActivity[size];
        }
    };
}
