/*
 * Pairs a course name with its list of RecipientBatchItem entries and carries both through a
 * Parcel, writing the name then the list and reading them back in the same order.
 */
package co.valmera.app.data.model.notices.recipients;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecipientBatchesModel implements Parcelable {

    private String courseName;

    private ArrayList<RecipientBatchItem> batches;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public ArrayList<RecipientBatchItem> getBatches() {
        return batches;
    }

    public void setBatches(ArrayList<RecipientBatchItem> batches) {
        this.batches = batches;
    }

    public RecipientBatchesModel() {
    }

    /**
     * Reads must mirror writeToParcel: the string first, then the list; the item class loader lets
     * the Parcel rebuild the RecipientBatchItem elements.
     */
    protected RecipientBatchesModel(Parcel in) {
        this.courseName = in.readString();
        this.batches = in.readArrayList(RecipientBatchItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecipientBatchesModel> CREATOR = new Parcelable.Creator<RecipientBatchesModel>() {
        @Override
        public RecipientBatchesModel createFromParcel(Parcel source) {
            return new RecipientBatchesModel(source);
        }

        @Override
        public RecipientBatchesModel[] newArray(int size) {
            return new RecipientBatchesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseName);
        // writeList writes each element by its runtime type, so every element must be a type the
        // Parcel can write or the call throws.
        dest.writeList(this.batches);
    }
}
