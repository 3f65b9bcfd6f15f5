/*
 * Extends the batch base model with student lists, co-owner permission settings and two nullable
 * counts. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * writeToParcel lets BatchBaseModel write its own fields first, then writes each nullable list or
 * count behind a presence byte (0x01 present, 0x00 null). The Parcel constructor reads them back
 * in the same order after super(in). The settings object goes through writeValue and readValue,
 * which record the value's type themselves and so need no presence byte.
 */
package co.valmera.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchList extends BatchBaseModel implements Selectable {

    @SerializedName("students")
    @Expose
    private ArrayList<StudentBaseModel> students;

    @SerializedName("studentRequests")
    @Expose
    private ArrayList<StudentBaseModel> studentRequests;

    /**
     * Filled from the JSON key "batchSettings", not from a key matching the field name.
     */
    @SerializedName("batchSettings")
    @Expose
    private BatchCoownerSettings batchCoownerSettings;

    /**
     * Integer rather than int, so a count missing from the JSON stays null, and the parcel code
     * keeps that null through a presence byte.
     */
    @SerializedName("currentStudentsCount")
    @Expose
    private Integer currentStudentsCount;

    @SerializedName("requestedStudentsCount")
    @Expose
    private Integer requestedStudentsCount;

    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<StudentBaseModel> students) {
        this.students = students;
    }

    public ArrayList<StudentBaseModel> getStudentRequests() {
        return studentRequests;
    }

    public void setStudentRequests(ArrayList<StudentBaseModel> studentRequests) {
        this.studentRequests = studentRequests;
    }

    public BatchCoownerSettings getBatchCoownerSettings() {
        return batchCoownerSettings;
    }

    public void setBatchCoownerSettings(BatchCoownerSettings batchCoownerSettings) {
        this.batchCoownerSettings = batchCoownerSettings;
    }

    public Integer getCurrentStudentsCount() {
        return currentStudentsCount;
    }

    public void setCurrentStudentsCount(Integer currentStudentsCount) {
        this.currentStudentsCount = currentStudentsCount;
    }

    public Integer getRequestedStudentsCount() {
        return requestedStudentsCount;
    }

    public void setRequestedStudentsCount(Integer requestedStudentsCount) {
        this.requestedStudentsCount = requestedStudentsCount;
    }

    public BatchList() {
        super();
    }

    /**
     * Mirrors writeToParcel step for step: base fields, then each list, then the settings, then
     * each count. For example, a null currentStudentsCount was written as a single 0x00 byte, so
     * the ternary yields null and reads no int, which leaves the next byte for
     * requestedStudentsCount.
     */
    protected BatchList(Parcel in) {
        super(in);
        if (in.readByte() == 0x01) {
            students = new ArrayList<StudentBaseModel>();
            // readList appends into the fresh list, using StudentBaseModel's class loader to
            // rebuild each element.
            in.readList(students, StudentBaseModel.class.getClassLoader());
        } else {
            students = null;
        }

        if (in.readByte() == 0x01) {
            studentRequests = new ArrayList<StudentBaseModel>();
            in.readList(studentRequests, StudentBaseModel.class.getClassLoader());
        } else {
            studentRequests = null;
        }
        // readValue returns whatever writeValue stored, null included, so no presence byte is
        // needed.
        batchCoownerSettings = (BatchCoownerSettings) in.readValue(BatchCoownerSettings.class.getClassLoader());
        currentStudentsCount = in.readByte() == 0x00 ? null : in.readInt();
        requestedStudentsCount = in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first because the constructor calls super(in) first. Any change to the order
        // of the blocks below has to be made in the constructor too.
        super.writeToParcel(dest, flags);
        if (students == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element through writeValue, which throws if an element is not
            // of a type Parcel can marshal.
            dest.writeList(students);
        }

        if (studentRequests == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(studentRequests);
        }
        dest.writeValue(batchCoownerSettings);
        if (currentStudentsCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(currentStudentsCount);
        }
        if (requestedStudentsCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(requestedStudentsCount);
        }
    }

    /**
     * Android uses this to rebuild a BatchList; createFromParcel runs the constructor above, which
     * reads the base fields before these ones.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BatchList> CREATOR = new Parcelable.Creator<BatchList>() {
        @Override
        public BatchList createFromParcel(Parcel in) {
            return new BatchList(in);
        }

        @Override
        public BatchList[] newArray(int size) {
            return new BatchList[size];
        }
    };
}
