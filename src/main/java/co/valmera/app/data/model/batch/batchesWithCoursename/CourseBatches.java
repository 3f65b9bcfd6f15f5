/*
 * Course entry from JSON that groups a course's id and name with its list of batches, and that can
 * be selected in lists through the Selectable item name, id and flag. It is parceled field by
 * field in a fixed order, with a marker byte telling whether the batch list is present, so a null
 * list comes back as null.
 */
package co.valmera.app.data.model.batch.batchesWithCoursename;

import android.os.Parcel;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseBatches implements Selectable {

    @Expose
    @SerializedName("courseName")
    private String courseName;

    @Expose
    @SerializedName("batches")
    private ArrayList<BatchBaseModel> batches;

    @Expose
    @SerializedName("courseId")
    private int courseId;

    /**
     * Not mapped from JSON; it holds the selection state and is written to the parcel as its last
     * byte.
     */
    private boolean isSelected;

    public static final Creator<CourseBatches> CREATOR = new Creator<CourseBatches>() {
        @Override
        public CourseBatches createFromParcel(Parcel source) {
            return new CourseBatches(source);
        }

        @Override
        public CourseBatches[] newArray(int size) {
            return new CourseBatches[size];
        }
    };

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public ArrayList<BatchBaseModel> getBatches() {
        return batches;
    }

    public void setBatches(ArrayList<BatchBaseModel> batches) {
        this.batches = batches;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public String getItemName() {
        return getCourseName();
    }

    @Override
    public String getItemId() {
        // The item id is the course id as text, so courseId 7 gives "7".
        return String.valueOf(getCourseId());
    }

    public void setItemId(String itemId) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric ids.
        this.setCourseId(Integer.parseInt(itemId));
    }

    @Override
    public void setSelected(boolean select) {
        this.isSelected = select;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    protected CourseBatches(Parcel in) {
        this.courseName = in.readString();
        // A 0x01 marker means a list follows, and any other value leaves batches null; an empty
        // list written with marker 0x01 comes back as an empty list, not null.
        if (in.readByte() == 0x01) {
            batches = new ArrayList<BatchBaseModel>();
            in.readList(batches, BatchBaseModel.class.getClassLoader());
        } else {
            batches = null;
        }
        this.courseId = in.readInt();
        this.isSelected = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseName);
        if (batches == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores each element with writeValue, so every BatchBaseModel must be a
            // type that Parcel can write, and readList rebuilds them using BatchBaseModel's class
            // loader.
            dest.writeList(batches);
        }
        dest.writeInt(this.courseId);
        dest.writeByte((byte) (isSelected ? 0x01 : 0x00));
    }

}
