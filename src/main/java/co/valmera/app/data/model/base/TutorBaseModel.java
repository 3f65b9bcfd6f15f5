/*
 * Tutor profile record parsed by Gson from JSON and passed between Android components as a Parcel.
 * Parceling writes the UserBaseModel fields first and then tutorId, experience, qualification and
 * premiumStatus, and the protected constructor reads them back in that same order after super(in).
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorBaseModel extends UserBaseModel implements Parcelable {

    @Expose
    @SerializedName(value = "tutorId")
    private int tutorId;

    @Expose
    @SerializedName(value = "experience")
    private int experience;

    @Expose
    @SerializedName(value = "qualification")
    private String qualification;

    @Expose
    @SerializedName(value = "premiumStatus")
    private int premiumStatus;

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public int getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(int premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    /**
     * Rebuilds instances through the protected constructor; arrays from newArray start with every
     * entry null.
     */
    public static final Creator<TutorBaseModel> CREATOR = new Creator<TutorBaseModel>() {
        @Override
        public TutorBaseModel createFromParcel(Parcel source) {
            return new TutorBaseModel(source);
        }

        @Override
        public TutorBaseModel[] newArray(int size) {
            return new TutorBaseModel[size];
        }
    };

    protected TutorBaseModel(Parcel in) {
        super(in);
        this.tutorId = in.readInt();
        this.experience = in.readInt();
        // readString mirrors writeString and returns null when a null qualification was written,
        // so this string needs no marker byte, unlike the nullable Integer in StudentBaseModel.
        this.qualification = in.readString();
        this.premiumStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, to match super(in) as the first step of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tutorId);
        dest.writeInt(this.experience);
        dest.writeString(this.qualification);
        dest.writeInt(this.premiumStatus);
    }

}
