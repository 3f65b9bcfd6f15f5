/*
 * Carries one attended or missed class that Gson reads from the server's JSON under the serialized
 * names, and lets it move between Android components as a Parcelable. A parcel holds no field
 * names, only values in sequence, so writeToParcel and the Parcel constructor must match field by
 * field. CREATOR is the static entry point Android uses to rebuild an instance.
 */
package co.valmera.app.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class in a student's attendance history: the date, whether the student was present (1),
 * the topic, and the student's rating and feedback, which stay null until given.
 */
public class StudentAttendance implements Parcelable {

    @Expose
    @SerializedName("attendanceDate")
    private String attendanceDate;

    /**
     * Kept as the server's int rather than a boolean; a record parsed without this key holds 0,
     * since an int field defaults to 0.
     */
    @Expose
    @SerializedName("isPresent")
    private int isPresent;

    @Expose
    @SerializedName("topicName")
    private String topicName;

    /**
     * Integer rather than int, so an unrated class stays distinct from a rating of 0.
     */
    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("feedback")
    private String feedback;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Reads in writeToParcel's order; a 0 byte before the rating means it was null.
     */
    protected StudentAttendance(Parcel in) {
        attendanceDate = in.readString();
        isPresent = in.readInt();
        topicName = in.readString();
        rating = in.readByte() == 0 ? null : in.readInt();
        feedback = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendanceDate);
        dest.writeInt(isPresent);
        dest.writeString(topicName);
        // Parcel.writeInt cannot carry null, so a presence byte goes first. For example, rating 4
        // writes byte 1 and then 4, while null writes byte 0 and nothing more. The constructor
        // reads back exactly that many values.
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rating);
        }
        dest.writeString(feedback);
    }

    public static final Parcelable.Creator<StudentAttendance> CREATOR = new Parcelable.Creator<StudentAttendance>() {
        @Override
        public StudentAttendance createFromParcel(Parcel in) {
            return new StudentAttendance(in);
        }

        @Override
        public StudentAttendance[] newArray(int size) {
            return new StudentAttendance[size];
        }
    };
}
