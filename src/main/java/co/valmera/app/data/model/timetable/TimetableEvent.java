package co.valmera.app.data.model.timetable;

import co.valmera.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One timetable entry of a day: a batch's class or a test. detail1 and detail2 are the two lines
 * of text the server gives under the name (the batch name first). testType is set for tests only.
 */
public class TimetableEvent {

    /**
     * getValue is the label shown for the type; the test label is appended to the test type's
     * name ("Online" + " Test"). Custom is an event the tutor made.
     */
    public enum EVENT_TYPE {
        Batch("Batch"), Test(" Test"), Custom("Event");

        private final String value;

        EVENT_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("detail1")
    private String detail1;

    @Expose
    @SerializedName("detail2")
    private String detail2;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("type")
    private EVENT_TYPE type;

    @Expose
    @SerializedName("testType")
    private AppConstants.TestType testType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail1() {
        return detail1;
    }

    public void setDetail1(String detail1) {
        this.detail1 = detail1;
    }

    public String getDetail2() {
        return detail2;
    }

    public void setDetail2(String detail2) {
        this.detail2 = detail2;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public EVENT_TYPE getType() {
        return type;
    }

    public void setType(EVENT_TYPE type) {
        this.type = type;
    }

    public AppConstants.TestType getTestType() {
        return testType;
    }

    public void setTestType(AppConstants.TestType testType) {
        this.testType = testType;
    }
}
