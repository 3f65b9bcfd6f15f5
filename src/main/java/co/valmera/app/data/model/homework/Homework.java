/*
 * Holds one homework assignment, parsed by Gson from server JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step field by
 * field. HomeworkItem and HomeworkDetail extend both by calling super first and then appending
 * their own fields. The four count-like fields are boxed Integers so a missing JSON value can stay
 * null, and each is parceled behind a presence byte that preserves that null.
 */
package co.valmera.app.data.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.TutorBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Homework implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("batchCode")
    private String batchCode;

    @Expose
    @SerializedName("assignedBy")
    private TutorBaseModel assignedByTutor;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("submissionDate")
    private long submissionDate;

    /**
     * The JSON key "attachmentsCount" holds a count and differs from the "attachments" list key
     * mapped in HomeworkDetail, so Gson sees no duplicate name across the hierarchy.
     */
    @Expose
    @SerializedName("attachmentsCount")
    private Integer attachments;

    @Expose
    @SerializedName("totalAssigned")
    private Integer totalAssigned;

    @Expose
    @SerializedName("totalSubmissions")
    private Integer totalSubmissions;

    /**
     * The JSON key is "isCompleted" even though the Java name says submitted.
     */
    @Expose
    @SerializedName("isCompleted")
    private Integer isSubmitted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public TutorBaseModel getAssignedByTutor() {
        return assignedByTutor;
    }

    public void setAssignedByTutor(TutorBaseModel assignedByTutor) {
        this.assignedByTutor = assignedByTutor;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(long submissionDate) {
        this.submissionDate = submissionDate;
    }

    public Integer getAttachments() {
        return attachments;
    }

    public void setAttachments(Integer attachments) {
        this.attachments = attachments;
    }

    public Integer getTotalAssigned() {
        return totalAssigned;
    }

    public void setTotalAssigned(Integer totalAssigned) {
        this.totalAssigned = totalAssigned;
    }

    public Integer getTotalSubmissions() {
        return totalSubmissions;
    }

    public void setTotalSubmissions(Integer totalSubmissions) {
        this.totalSubmissions = totalSubmissions;
    }

    public Integer getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(Integer isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    /**
     * Package-private, so only classes in this package, such as HomeworkItem and HomeworkDetail,
     * can create an empty instance; all fields start at 0 or null.
     */
    Homework() {
    }

    /**
     * Reads in writeToParcel's order. The tutor comes back through readValue, which uses the type
     * tag that writeValue stored and can yield null. Each boxed count starts with a byte: 0 means
     * null and no int follows, and anything else means an int follows.
     */
    protected Homework(Parcel in) {
        id = in.readInt();
        topic = in.readString();
        batchCode = in.readString();
        assignedByTutor = (TutorBaseModel) in.readValue(TutorBaseModel.class.getClassLoader());
        notes = in.readString();
        submissionDate = in.readLong();
        if (in.readByte() == 0) {
            attachments = null;
        } else {
            attachments = in.readInt();
        }
        if (in.readByte() == 0) {
            totalAssigned = null;
        } else {
            totalAssigned = in.readInt();
        }
        if (in.readByte() == 0) {
            totalSubmissions = null;
        } else {
            totalSubmissions = in.readInt();
        }
        if (in.readByte() == 0) {
            isSubmitted = null;
        } else {
            isSubmitted = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(topic);
        dest.writeString(batchCode);
        // writeValue records a type tag ahead of the object, and readValue uses that tag to
        // rebuild it; a null tutor is written as a null tag.
        dest.writeValue(assignedByTutor);
        dest.writeString(notes);
        dest.writeLong(submissionDate);
        // Example: attachments of 3 is written as byte 1 then int 3, while null is the single byte
        // 0, so the reader must check that byte before reading an int.
        if (attachments == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(attachments);
        }
        if (totalAssigned == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalAssigned);
        }
        if (totalSubmissions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalSubmissions);
        }
        if (isSubmitted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSubmitted);
        }
    }

    /**
     * Rebuilds only the base type; a subclass parceled as itself needs its own CREATOR, which
     * HomeworkItem and HomeworkDetail declare.
     */
    public static final Parcelable.Creator<Homework> CREATOR = new Parcelable.Creator<Homework>() {
        @Override
        public Homework createFromParcel(Parcel in) {
            return new Homework(in);
        }

        @Override
        public Homework[] newArray(int size) {
            return new Homework[size];
        }
    };
}
