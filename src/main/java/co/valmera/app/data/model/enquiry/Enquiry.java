/*
 * Represents one enquiry record that Gson fills from JSON and that is Parcelable, so it can travel
 * in Android intents or bundles. The recent follow-up fields use the followUpType, followUpAt and
 * followUpStatus keys, which differ from the Java names. The enquiryActivities list has no JSON
 * mapping and is set through its setter. When the enquiry is parcelled, that list is written after
 * a one-byte presence marker, so a null list comes back as null rather than as an empty list.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Enquiry implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("followUpType")
    @Expose
    private String recentFollowUpType;

    @SerializedName("followUpAt")
    @Expose
    private String recentFollowUpTime;

    @SerializedName("followUpStatus")
    @Expose
    private String recentFollowUpStatus;

    @SerializedName("createdByName")
    @Expose
    private String createdByName;

    /**
     * Not annotated for Gson; it holds activities attached through the setter and may be null.
     */
    private ArrayList<EnquiryActivity> enquiryActivities;

    /**
     * No-argument constructor for Gson and for callers that fill fields through the setters.
     */
    public Enquiry() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecentFollowUpType() {
        return recentFollowUpType;
    }

    public void setRecentFollowUpType(String recentFollowUpType) {
        this.recentFollowUpType = recentFollowUpType;
    }

    public String getRecentFollowUpTime() {
        return recentFollowUpTime;
    }

    public void setRecentFollowUpTime(String recentFollowUpTime) {
        this.recentFollowUpTime = recentFollowUpTime;
    }

    public String getRecentFollowUpStatus() {
        return recentFollowUpStatus;
    }

    public void setRecentFollowUpStatus(String recentFollowUpStatus) {
        this.recentFollowUpStatus = recentFollowUpStatus;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public ArrayList<EnquiryActivity> getEnquiryActivities() {
        return enquiryActivities;
    }

    public void setEnquiryActivities(ArrayList<EnquiryActivity> enquiryActivities) {
        this.enquiryActivities = enquiryActivities;
    }

    /**
     * Must read in the same order writeToParcel writes: ten fixed fields, then the activity marker
     * and list, then createdByName last.
     */
    protected Enquiry(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        subject = in.readString();
        source = in.readString();
        notes = in.readString();
        status = in.readString();
        recentFollowUpType = in.readString();
        recentFollowUpTime = in.readString();
        recentFollowUpStatus = in.readString();
        // A marker of 1 means a list follows, and 0 restores null. For example, an enquiry with an
        // empty but non-null list writes 1 and an empty list, and comes back with an empty list.
        if (in.readByte() == 1) {
            enquiryActivities = new ArrayList<>();
            // Passing the EnquiryActivity class loader lets readList rebuild the Parcelable
            // elements.
            in.readList(enquiryActivities, EnquiryActivity.class.getClassLoader());
        } else {
            enquiryActivities = null;
        }
        // createdByName sits after the list in the parcel rather than beside the other strings, so
        // reading it any earlier would shift every value that follows.
        createdByName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(subject);
        dest.writeString(source);
        dest.writeString(notes);
        dest.writeString(status);
        dest.writeString(recentFollowUpType);
        dest.writeString(recentFollowUpTime);
        dest.writeString(recentFollowUpStatus);
        // Writing the marker first lets the reader tell a null list from an empty one before
        // reading any list data.
        if (enquiryActivities == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(enquiryActivities);
        }
        dest.writeString(createdByName);
    }

    public static final Creator<Enquiry> CREATOR = new Creator<Enquiry>() {
        @Override
        public Enquiry createFromParcel(Parcel in) {
            return new Enquiry(in);
        }

        @Override
        public Enquiry[] newArray(int size) {
            return new Enquiry[size];
        }
    };
}
