/*
 * Gson response model that adds, to whatever BaseResponseModel supplies, a list of date strings
 * under the JSON key "data" and a batchId string; the accessors only read and replace them.
 */
package co.valmera.app.data.model.attendance;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceCalendarModel extends BaseResponseModel {

    /**
     * Holds the raw date strings as received; nothing here parses them, and the field stays null
     * when "data" is absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<String> attendanceHistoryDatesList;
    @Expose
    @SerializedName("batchId")
    private String batchId;

    public ArrayList<String> getAttendanceHistoryDatesList() {
        return attendanceHistoryDatesList;
    }

    public void setAttendanceHistoryDatesList(ArrayList<String> attendanceHistoryDatesList) {
        this.attendanceHistoryDatesList = attendanceHistoryDatesList;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

}
