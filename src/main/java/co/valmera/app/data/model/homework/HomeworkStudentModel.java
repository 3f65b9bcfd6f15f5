/*
 * Holds one student's entry for a homework: the base student details plus a completion value and
 * the student's attachments, usable in selectable lists. It is parceled after the StudentBaseModel
 * fields. HomeworkDetail keeps a list of these and restores them through this class's CREATOR, and
 * the copy constructor turns a plain student into an entry with no result yet.
 */
package co.valmera.app.data.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeworkStudentModel extends StudentBaseModel implements Selectable {

    @Expose
    @SerializedName("isCompleted")
    private int isCompleted;

    @Expose
    @SerializedName("attachments")
    private ArrayList<Attachment> attachmentList;

    /**
     * Copies eleven fields one by one through setters, so a field added to StudentBaseModel is not
     * carried over unless it is added here too; isCompleted stays 0 and attachmentList stays null.
     */
    public HomeworkStudentModel(StudentBaseModel studentBaseModel) {
        setStudentId(studentBaseModel.getStudentId());
        setId(studentBaseModel.getId());
        setName(studentBaseModel.getName());
        setBio(studentBaseModel.getBio());
        setCourse(studentBaseModel.getCourse());
        setDob(studentBaseModel.getDob());
        setEmail(studentBaseModel.getEmail());
        setImageUrl(studentBaseModel.getImageUrl());
        setMobile(studentBaseModel.getMobile());
        setSignedUp(studentBaseModel.getSignedUp());
        setType(studentBaseModel.getType());
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public ArrayList<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Base fields come first through super(in), then isCompleted, then a presence byte. A byte of
     * 0x01 means a list follows and is read into a new ArrayList, and anything else leaves the
     * list null, matching the order writeToParcel uses.
     */
    protected HomeworkStudentModel(Parcel in) {
        super(in);
        isCompleted = in.readInt();
        if (in.readByte() == 0x01) {
            attachmentList = new ArrayList<>();
            in.readList(attachmentList, Attachment.class.getClassLoader());
        } else {
            attachmentList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isCompleted);
        if (attachmentList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(attachmentList);
        }
    }

    public static final Parcelable.Creator<HomeworkStudentModel> CREATOR = new Parcelable.Creator<HomeworkStudentModel>() {
        @Override
        public HomeworkStudentModel createFromParcel(Parcel in) {
            return new HomeworkStudentModel(in);
        }

        @Override
        public HomeworkStudentModel[] newArray(int size) {
            return new HomeworkStudentModel[size];
        }
    };
}
