/*
 * Per-student attendance record that extends the student profile with a presence value, a marked
 * flag, an optional rating and feedback, and can be passed between Android components as a
 * Parcelable. Gson fills the four fields from JSON keys of the same names. The copy constructor
 * builds an item from a plain StudentBaseModel that starts out present. writeToParcel and the
 * Parcel constructor must stay in lockstep: superclass fields first, then isPresent, isMarked, a
 * null flag with rating, and feedback last.
 */
package co.valmera.app.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceItem extends StudentBaseModel implements Parcelable, Cloneable {

    @Expose
    @SerializedName("isPresent")
    private int isPresent;

    @Expose
    @SerializedName("isMarked")
    private int isMarked;

    @Expose
    @SerializedName("rating")
    private Integer rating;

    @Expose
    @SerializedName("feedback")
    private String feedback;

    /**
     * Widens clone to public by returning the superclass clone. Because this class implements
     * Cloneable, Object.clone copies fields shallowly instead of throwing, so the String and
     * Integer fields end up shared between the copies.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AttendanceItem() {
    }

    /**
     * Copies ten profile fields from the source and sets isPresent to the PRESENT status value.
     * isMarked stays 0, and rating and feedback stay null.
     */
    public AttendanceItem(StudentBaseModel studentBaseModel) {
        setStudentId(studentBaseModel.getStudentId());
        setCourse(studentBaseModel.getCourse());
        setId(studentBaseModel.getId());
        setName(studentBaseModel.getName());
        setMobile(studentBaseModel.getMobile());
        setImageUrl(studentBaseModel.getImageUrl());
        setEmail(studentBaseModel.getEmail());
        setType(studentBaseModel.getType());
        setSignedUp(studentBaseModel.getSignedUp());
        setBio(studentBaseModel.getBio());
        setIsPresent(AppConstants.AttendanceStatus.PRESENT.getValue());
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public void setIsMarked(int isMarked) {
        this.isMarked = isMarked;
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

    protected AttendanceItem(Parcel in) {
        super(in);
        isPresent = in.readInt();
        isMarked = in.readInt();
        // A 0 flag byte means rating was null and no int follows. For example, rating 4 arrives as
        // byte 1 followed by int 4.
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readInt();
        }
        feedback = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds items from a
     * Parcel.
     */
    public static final Creator<AttendanceItem> CREATOR = new Creator<AttendanceItem>() {
        @Override
        public AttendanceItem createFromParcel(Parcel in) {
            return new AttendanceItem(in);
        }

        @Override
        public AttendanceItem[] newArray(int size) {
            return new AttendanceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isPresent);
        dest.writeInt(isMarked);
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rating);
        }
        dest.writeString(feedback);
    }
}
