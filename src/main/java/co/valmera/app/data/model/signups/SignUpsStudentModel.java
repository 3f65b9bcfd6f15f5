/*
 * Extends the parcelable student model with a batch count and a sign-up date, and stores both in
 * the Parcel after the parent's fields. writeToParcel writes the parent part first, then
 * batchCount and createdDate, and the Parcel constructor reads them back in the same order. A new
 * field must be added at the same position in both places.
 */
package co.valmera.app.data.model.signups;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student who signed up: the student fields plus when they signed up and in how many batches
 * they are.
 */
public class SignUpsStudentModel extends StudentBaseModel {

    @Expose
    @SerializedName("batchCount")
    private int batchCount;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    public int getBatchCount() {
        return batchCount;
    }

    public void setBatchCount(int batchCount) {
        this.batchCount = batchCount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * super(in) reads the StudentBaseModel part first, matching writeToParcel.
     */
    protected SignUpsStudentModel(Parcel in) {
        super(in);
        // These reads must come after super(in) and in write order, int before string. Swapping
        // them would misread this value and every value after it.
        batchCount = in.readInt();
        createdDate = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(batchCount);
        dest.writeString(createdDate);
    }

    public static final Parcelable.Creator<SignUpsStudentModel> CREATOR = new Parcelable.Creator<SignUpsStudentModel>() {
        @Override
        public SignUpsStudentModel createFromParcel(Parcel in) {
            return new SignUpsStudentModel(in);
        }

        @Override
        public SignUpsStudentModel[] newArray(int size) {
            return new SignUpsStudentModel[size];
        }
    };
}
