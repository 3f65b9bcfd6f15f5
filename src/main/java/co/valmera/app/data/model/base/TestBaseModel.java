/*
 * Test assignment record parsed by Gson and passed between Android components as a Parcel. Several
 * JSON keys map to differently named fields: "endTime" to EndTime, "assignedById" to userId and
 * "assignedByName" to tutorName. The Parcel constructor and writeToParcel handle the same fifteen
 * fields in the same order, from batchTestId to tutorName, and neither one calls into the
 * superclass. getTestTypes supplies the fixed labels used to pick a test type.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestBaseModel extends BaseResponseModel implements Parcelable, Cloneable {


    @Expose
    @SerializedName("sendSMS")
    private boolean sendSMS;

    @Expose
    @SerializedName(value = "batchTestId")
    private int batchTestId;

    @Expose
    @SerializedName(value = "testName")
    private String testName;

    @Expose
    @SerializedName(value = "chapterId")
    private int chapterId;

    @Expose
    @SerializedName(value = "chapterName")
    private String chapterName;

    @Expose
    @SerializedName(value = "subjectId")
    private int subjectId;

    @Expose
    @SerializedName(value = "subjectName")
    private String subjectName;

    @Expose
    @SerializedName(value = "batchCode")
    private String batchCode;

    @Expose
    @SerializedName(value = "batchName")
    private String batchName;

    @Expose
    @SerializedName(value = "startTime")
    private String startTime;

    /**
     * Mapped from "endTime"; the field name differs only in case, and getEndTime and setEndTime
     * are its accessors.
     */
    @Expose
    @SerializedName(value = "endTime")
    private String EndTime;

    @Expose
    @SerializedName(value = "duration")
    private String duration;

    @Expose
    @SerializedName(value = "testType")
    private int testType;

    @Expose
    @SerializedName(value = "onlineTestType")
    private int onlineTestType;

    /**
     * Filled from the JSON key "assignedById" and returned by getUserId.
     */
    @Expose
    @SerializedName(value = "assignedById")
    private int userId;

    /**
     * Filled from the JSON key "assignedByName" and returned by getTutorName.
     */
    @Expose
    @SerializedName(value = "assignedByName")
    private String tutorName;

    public boolean getSendSMS() {
        return sendSMS;
    }

    public void setSendSMS(boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    /**
     * Public no-arg constructor for building a test in code; the protected constructor is used
     * only for parcels.
     */
    public TestBaseModel() {
    }

    /**
     * Rebuilds instances through the protected constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel source) {
            return new TestBaseModel(source);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            return new TestBaseModel[size];
        }
    };

    public int getBatchTestId() {
        return batchTestId;
    }

    public void setBatchTestId(int batchTestId) {
        this.batchTestId = batchTestId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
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

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public int getOnlineTestType() {
        return onlineTestType;
    }

    public void setOnlineTestType(int onlineTestType) {
        this.onlineTestType = onlineTestType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * in one method without the other shifts every later value, for example reading an int where a
     * string was written.
     */
    protected TestBaseModel(Parcel in) {
        this.batchTestId = in.readInt();
        this.testName = in.readString();
        this.chapterId = in.readInt();
        this.chapterName = in.readString();
        this.subjectId = in.readInt();
        this.subjectName = in.readString();
        this.batchCode = in.readString();
        this.batchName = in.readString();
        this.startTime = in.readString();
        this.EndTime = in.readString();
        this.duration = in.readString();
        this.testType = in.readInt();
        this.onlineTestType = in.readInt();
        this.userId = in.readInt();
        this.tutorName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate exactly as they do in the constructor, and readString returns
        // null for a null string written here, so null names survive the round trip.
        dest.writeInt(this.batchTestId);
        dest.writeString(this.testName);
        dest.writeInt(this.chapterId);
        dest.writeString(this.chapterName);
        dest.writeInt(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeString(this.batchCode);
        dest.writeString(this.batchName);
        dest.writeString(this.startTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.duration);
        dest.writeInt(this.testType);
        dest.writeInt(this.onlineTestType);
        dest.writeInt(this.userId);
        dest.writeString(this.tutorName);
    }

    /**
     * Builds a new list on each call, holding the toString of TestType.Online and then of Offline,
     * so index 0 is the online label and index 1 is the offline label.
     */
    public static ArrayList<String> getTestTypes() {
        ArrayList<String> testTypes = new ArrayList<>();
        testTypes.add(AppConstants.TestType.Online.toString());
        testTypes.add(AppConstants.TestType.Offline.toString());
        return testTypes;
    }

    /**
     * Delegates to super.clone() and returns the result cast to TestBaseModel; because this class
     * implements Cloneable, Object.clone does not throw here.
     */
    public Object clone() throws CloneNotSupportedException {
        TestBaseModel clone = (TestBaseModel)super.clone();
        return clone;
    }
}
