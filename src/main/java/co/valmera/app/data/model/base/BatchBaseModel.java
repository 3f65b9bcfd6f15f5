/*
 * Holds the fields Gson reads for any batch and lets a batch appear in selection lists through
 * Selectable: getItemName gives the batch name and getItemId gives the batch code. The selection
 * flag is the only field with no serialized name, and it changes through setSelected. There are
 * two ways to duplicate a batch: the copy constructor makes an in-memory copy, and writeToParcel
 * with the Parcel constructor passes a batch between components. The Parcel path must keep both
 * methods listing the fields in the same order.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields every batch carries. Selectable by its batch code; the selection flag is local and
 * travels in the parcel as the last byte.
 */
public class BatchBaseModel implements Selectable {

    /**
     * The numeric key of the batch; getItemId returns batchCode instead of this value.
     */
    @Expose
    @SerializedName("batchId")
    private int batchId;

    @Expose
    @SerializedName("batchCode")
    private String batchCode;

    @Expose
    @SerializedName("batchName")
    private String name;

    @Expose
    @SerializedName("categoryId")
    private int categoryId;

    @Expose
    @SerializedName("categoryName")
    private String categoryName;

    @Expose
    @SerializedName("courseId")
    private int courseId;

    @Expose
    @SerializedName("courseName")
    private String courseName;

    @Expose
    @SerializedName("subjectId")
    private int subjectId;

    @Expose
    @SerializedName("subjectName")
    private String subjectName;

    @Expose
    @SerializedName("createdDate")
    private String createdDate;

    @Expose
    @SerializedName("ownerId")
    private int ownerId;

    @Expose
    @SerializedName("ownerPremiumStatus")
    private int ownerPremiumStatus;

    /**
     * UI state outside the JSON mapping. It is still written to the parcel and copied by the copy
     * constructor, so a selection survives both kinds of copy.
     */
    private boolean isSelected;

    public BatchBaseModel() {
    }

    /**
     * Copies only the fields declared here, so a subclass's lists are left behind.
     */
    public BatchBaseModel(BatchBaseModel batch) {
        // Values are read through the getters, so a subclass that overrode one would supply its
        // own value to the copy. A null batch throws NullPointerException at this first call.
        this.batchId = batch.getBatchId();
        this.batchCode = batch.getBatchCode();
        this.name = batch.getName();
        this.categoryId = batch.getCategoryId();
        this.categoryName = batch.getCategoryName();
        this.courseId = batch.getCourseId();
        this.courseName = batch.getCourseName();
        this.subjectId = batch.getSubjectId();
        this.subjectName = batch.getSubjectName();
        this.createdDate = batch.getCreatedDate();
        this.ownerId = batch.getOwnerId();
        this.ownerPremiumStatus = batch.getOwnerPremiumStatus();
        // The flag is copied as well, so copying a selected batch yields a selected copy.
        this.isSelected = batch.isSelected();
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerPremiumStatus() {
        return ownerPremiumStatus;
    }

    public void setOwnerPremiumStatus(int ownerPremiumStatus) {
        this.ownerPremiumStatus = ownerPremiumStatus;
    }

    @Override
    public String getItemName() {
        // Selection lists show the batchName value held in name.
        return getName();
    }

    /**
     * The item id is the batch code.
     */
    @Override
    public String getItemId() {
        return getBatchCode();
    }

    public void setItemId(String itemId) {
        // Writes batchCode, so the setter and getter stay symmetric: after setItemId("B12"),
        // getItemId() returns "B12".
        setBatchCode(itemId);
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Android looks this static field up by name to rebuild instances; createFromParcel hands the
     * parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<BatchBaseModel> CREATOR = new Parcelable.Creator<BatchBaseModel>() {
        @Override
        public BatchBaseModel createFromParcel(Parcel source) {
            return new BatchBaseModel(source);
        }

        @Override
        public BatchBaseModel[] newArray(int size) {
            return new BatchBaseModel[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BatchBaseModel(Parcel in) {
        this.batchId = in.readInt();
        this.batchCode = in.readString();
        this.name = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.subjectId = in.readInt();
        this.subjectName = in.readString();
        this.createdDate = in.readString();
        this.ownerId = in.readInt();
        this.ownerPremiumStatus = in.readInt();
        // The flag comes back from one byte, and any nonzero byte means selected.
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate exactly as the constructor reads them. A new field has to go
        // in at the same position in both methods, or every later read takes the wrong value.
        dest.writeInt(this.batchId);
        dest.writeString(this.batchCode);
        dest.writeString(this.name);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.createdDate);
        dest.writeInt(this.ownerId);
        dest.writeInt(this.ownerPremiumStatus);
        // Written last as a single byte: 1 for selected, 0 otherwise.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
