/*
 * Carries eight integer permission values that Gson reads from JSON, and passes them between
 * Android components as a Parcelable. The PERMISSIONS enum repeats the same JSON key strings as
 * the fields' SerializedName annotations, so code can name each key by type. writeToParcel and the
 * Parcel constructor write and read the eight ints in one fixed order, and Android calls CREATOR
 * to rebuild an instance, so those two lists must stay in step.
 */
package co.valmera.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchCoownerSettings implements Parcelable {
    /**
     * Each permission is a plain int, so a key missing from the JSON reads as 0. This class only
     * stores the values and gives them no meaning.
     */
    @SerializedName("feePermission")
    @Expose
    private int feePermission;

    @SerializedName("attendancePermission")
    @Expose
    private int attendancePermission;

    @SerializedName("announcementPermission")
    @Expose
    private int announcementPermission;

    @SerializedName("testPermission")
    @Expose
    private int testPermission;

    @SerializedName("batchEditPermission")
    @Expose
    private int batchEditPermission;

    @SerializedName("studentManagementPermission")
    @Expose
    private int studentManagementPermission;

    @SerializedName("resourceManagementPermission")
    @Expose
    private int resourceManagementPermission;

    @SerializedName("homeworkManagementPermission")
    @Expose
    private int homeworkManagementPermission;


    /**
     * Each constant's value equals the SerializedName key of one field, so renaming a JSON key
     * means updating both places. Nothing in this class maps a constant to its field or getter.
     */
    public enum PERMISSIONS {

        FEE("feePermission"),
        ATTENDANCE("attendancePermission"),
        ANNOUNCEMENT("announcementPermission"),
        TEST("testPermission"),
        BATCH_EDIT("batchEditPermission"),
        STUDENT_MANAGEMENT("studentManagementPermission"),
        RESOURCE_MANAGEMENT("resourceManagementPermission"),
        HOMEWORK_MANAGEMENT("homeworkManagementPermission");

        private final String value;

        private PERMISSIONS(String value) {
            this.value = value;
        }

        /**
         * Returns the JSON key string, for example "testPermission" for TEST.
         */
        public String getValue() {
            return this.value;
        }
    }

    public int getFeePermission() {
        return feePermission;
    }

    public void setFeePermission(int feePermission) {
        this.feePermission = feePermission;
    }

    public int getAttendancePermission() {
        return attendancePermission;
    }

    public void setAttendancePermission(int attendancePermission) {
        this.attendancePermission = attendancePermission;
    }

    public int getAnnouncementPermission() {
        return announcementPermission;
    }

    public void setAnnouncementPermission(int announcementPermission) {
        this.announcementPermission = announcementPermission;
    }

    public int getTestPermission() {
        return testPermission;
    }

    public void setTestPermission(int testPermission) {
        this.testPermission = testPermission;
    }

    public int getBatchEditPermission() {
        return batchEditPermission;
    }

    public void setBatchEditPermission(int batchEditPermission) {
        this.batchEditPermission = batchEditPermission;
    }

    public int getStudentManagementPermission() {
        return studentManagementPermission;
    }

    public void setStudentManagementPermission(int studentManagementPermission) {
        this.studentManagementPermission = studentManagementPermission;
    }

    public int getResourceManagementPermission() {
        return resourceManagementPermission;
    }

    public void setResourceManagementPermission(int resourceManagementPermission) {
        this.resourceManagementPermission = resourceManagementPermission;
    }

    public int getHomeworkManagementPermission() {
        return homeworkManagementPermission;
    }

    public void setHomeworkManagementPermission(int homeworkManagementPermission) {
        this.homeworkManagementPermission = homeworkManagementPermission;
    }

    /**
     * Reads the eight ints in exactly the order writeToParcel wrote them. A Parcel stores no field
     * names, so swapping two lines here, say fee and attendance, would silently swap those two
     * permissions on every rebuilt instance.
     */
    protected BatchCoownerSettings(Parcel in) {
        feePermission = in.readInt();
        attendancePermission = in.readInt();
        announcementPermission = in.readInt();
        testPermission = in.readInt();
        batchEditPermission = in.readInt();
        studentManagementPermission = in.readInt();
        resourceManagementPermission = in.readInt();
        homeworkManagementPermission = in.readInt();
    }

    /**
     * Returns 0 because only primitive ints are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. flags is ignored
     * because every value is a primitive int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(feePermission);
        dest.writeInt(attendancePermission);
        dest.writeInt(announcementPermission);
        dest.writeInt(testPermission);
        dest.writeInt(batchEditPermission);
        dest.writeInt(studentManagementPermission);
        dest.writeInt(resourceManagementPermission);
        dest.writeInt(homeworkManagementPermission);
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of the requested size whose slots are null.
     */
    @SuppressWarnings("unused")
    public static final Creator<BatchCoownerSettings> CREATOR = new Creator<BatchCoownerSettings>() {
        @Override
        public BatchCoownerSettings createFromParcel(Parcel in) {
            return new BatchCoownerSettings(in);
        }

        @Override
        public BatchCoownerSettings[] newArray(int size) {
            return new BatchCoownerSettings[size];
        }
    };
}
