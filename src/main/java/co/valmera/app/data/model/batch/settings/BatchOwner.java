/*
 * Carries one integer owner type on top of the fields inherited from TutorBaseModel. Gson reads it
 * from the JSON key ownerType, and the object can be passed between Android components as a
 * Parcelable.
 */
package co.valmera.app.data.model.batch.settings;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.TutorBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchOwner extends TutorBaseModel implements Parcelable{


    @Expose
    @SerializedName("ownerType")
    private int ownerType;

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Reads the parent's fields first and ownerType last. This order must mirror writeToParcel
     * exactly, because a Parcel hands values back in the order they were written.
     */
    protected BatchOwner(Parcel in) {
        super(in);
        ownerType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(ownerType);
    }


    public static final Parcelable.Creator<BatchOwner> CREATOR = new Parcelable.Creator<BatchOwner>() {
        @Override
        public BatchOwner createFromParcel(Parcel in) {
            return new BatchOwner(in);
        }

        @Override
        public BatchOwner[] newArray(int size) {
            return new BatchOwner[size];
        }
    };
}
