/*
 * Extends the homework summary with the full single-homework record: an SMS flag, active state,
 * creation time, attachments, student attachments and per-student entries. Gson fills it through
 * HomeworkDetailModel, and it is parceled by appending its fields after the Homework ones. Reading
 * must mirror writing exactly: base fields, isActive, createdAt, the three lists each behind a
 * presence byte, and then sendSMS last, even though it is declared first.
 */
package co.valmera.app.data.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.notices.history.Attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeworkDetail extends Homework implements Parcelable {

    @Expose
    @SerializedName("sendSMS")
    private boolean sendSMS;

    @Expose
    @SerializedName("isActive")
    private int isActive;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Maps the JSON "attachments" array, while the inherited count maps "attachmentsCount"; the
     * getters also differ, getAttachmentList versus getAttachments.
     */
    @Expose
    @SerializedName("attachments")
    private ArrayList<Attachment> attachmentList;

    @Expose
    @SerializedName("studentAttachments")
    private ArrayList<Attachment> studentAttachments;

    @Expose
    @SerializedName("students")
    private ArrayList<HomeworkStudentModel> studentsList;

    public boolean isSendSMS() {
        return sendSMS;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    /**
     * Reaches Homework's package-private constructor and leaves every field at 0, false or null.
     */
    public HomeworkDetail() {
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public ArrayList<Attachment> getStudentAttachments() {
        return studentAttachments;
    }

    public void setStudentAttachments(ArrayList<Attachment> studentAttachments) {
        this.studentAttachments = studentAttachments;
    }

    public ArrayList<HomeworkStudentModel> getStudentsList() {
        return studentsList;
    }

    public void setStudentsList(ArrayList<HomeworkStudentModel> studentsList) {
        this.studentsList = studentsList;
    }

    /**
     * super(in) must run first because the base fields lead the parcel. A byte of 0x01 means a
     * list follows, and readList appends into the list it is given, so a new ArrayList is made
     * before each read. Any other byte leaves the list null, which keeps null distinct from empty.
     */
    protected HomeworkDetail(Parcel in) {
        super(in);
        isActive = in.readInt();
        createdAt = in.readString();
        if (in.readByte() == 0x01) {
            attachmentList = new ArrayList<>();
            in.readList(attachmentList, Attachment.class.getClassLoader());
        } else {
            attachmentList = null;
        }
        if (in.readByte() == 0x01) {
            studentAttachments = new ArrayList<>();
            in.readList(studentAttachments, Attachment.class.getClassLoader());
        } else {
            studentAttachments = null;
        }
        if (in.readByte() == 0x01) {
            studentsList = new ArrayList<>();
            in.readList(studentsList, HomeworkStudentModel.class.getClassLoader());
        } else {
            studentsList = null;
        }
        // Any nonzero byte counts as true; writeToParcel writes only 0x00 or 0x01.
        sendSMS = in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isActive);
        dest.writeString(createdAt);
        if (attachmentList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            // writeList writes the size and then each element with writeValue; the reader resolves
            // the elements with the class loaders it passes to readList.
            dest.writeList(attachmentList);
        }
        if (studentAttachments == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(studentAttachments);
        }
        if (studentsList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(studentsList);
        }
        dest.writeByte((byte) (sendSMS ? 0x01 : 0x00));
    }

    /**
     * Hides Homework.CREATOR, so unparceling a HomeworkDetail rebuilds the subclass together with
     * its extra fields.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<HomeworkDetail> CREATOR = new Parcelable.Creator<HomeworkDetail>() {
        @Override
        public HomeworkDetail createFromParcel(Parcel in) {
            return new HomeworkDetail(in);
        }

        @Override
        public HomeworkDetail[] newArray(int size) {
            return new HomeworkDetail[size];
        }
    };
}
