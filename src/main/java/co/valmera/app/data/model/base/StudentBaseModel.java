/*
 * Student record that can be built by Gson from JSON, from a ContactModel, or from a name and
 * mobile, and that is passed between Android components as a Parcel. Its parcel layout puts the
 * student fields after whatever UserBaseModel writes, so the Parcel constructor and writeToParcel
 * must read and write in the same order. It also implements Selectable, using the inherited name
 * and id as the item label and key, plus a selected flag.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentBaseModel extends UserBaseModel implements Selectable,Cloneable {

    @Expose
    @SerializedName("studentId")
    private int studentId;

    @Expose
    @SerializedName("course")
    private String course;

    @Expose
    @SerializedName(value = "isActive")
    private Integer isStudentActive;

    /**
     * Has no Gson annotations and is set only through setSelected, yet it is kept across parceling
     * as the last byte.
     */
    private boolean isSelected;

    public static final Creator<StudentBaseModel> CREATOR = new Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(Parcel source) {
            return new StudentBaseModel(source);
        }

        @Override
        public StudentBaseModel[] newArray(int size) {
            return new StudentBaseModel[size];
        }
    };

    public StudentBaseModel() {
    }

    public StudentBaseModel(String name, String mobile) {
        setName(name);
        setMobile(mobile);
    }

    /**
     * Copies only the name and mobile from the contact and marks the student as not signed up.
     */
    public StudentBaseModel(ContactModel contact) {
        setName(contact.getName());
        setMobile(contact.getMobile());
        setSignedUp(AppConstants.YesNo.NO.getValue());
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Integer getIsStudentActive() {
        return isStudentActive;
    }

    public void setIsStudentActive(Integer isStudentActive) {
        this.isStudentActive = isStudentActive;
    }


    protected StudentBaseModel(Parcel in) {
        super(in);
        this.studentId = in.readInt();
        this.course = in.readString();
        // A marker byte comes before the optional int: 0 means null and no int follows, so a null
        // isActive comes back as null rather than 0, while a value of 1 is written as byte 1 then
        // int 1.
        this.isStudentActive = in.readByte() == 0 ? null : in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must come first to match the super(in) call at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.studentId);
        dest.writeString(this.course);
        if (this.isStudentActive == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isStudentActive);
        }
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemId() {
        // Uses the inherited id, not studentId, so selection keys follow the user id.
        return String.valueOf(getId());
    }

    public void setItemId(String itemId) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric input such as
        // "12a".
        this.setId(Integer.parseInt(itemId));
    }

    @Override
    public void setSelected(boolean select) {
        this.isSelected = select;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public Object clone() throws CloneNotSupportedException {
        StudentBaseModel clone = (StudentBaseModel)super.clone();
        return clone;
    }
}
