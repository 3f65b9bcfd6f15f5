package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch's attendance for one date: each student's mark, the topic taught and the students'
 * average rating, which is null while nobody has rated.
 */
public class AttendanceItemModel {

    @Expose
    @SerializedName("attendance")
    private ArrayList<AttendanceItem> attendanceItems;

    @Expose
    @SerializedName("topicName")
    private String topicName;

    @Expose
    @SerializedName("averageRating")
    private Float averageRating;

    public ArrayList<AttendanceItem> getAttendanceItems() {
        return attendanceItems;
    }

    public void setAttendanceItems(ArrayList<AttendanceItem> attendanceItems) {
        this.attendanceItems = attendanceItems;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }
}
