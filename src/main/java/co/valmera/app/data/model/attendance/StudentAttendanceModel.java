/*
 * Gson response model for a nested payload: the "data" object maps to AttendanceData, whose
 * "attendance" array maps to a list of StudentAttendance entries.
 */
package co.valmera.app.data.model.attendance;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentAttendanceModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private AttendanceData attendanceData;

    public AttendanceData getAttendanceData() {
        return attendanceData;
    }

    public void setAttendanceData(AttendanceData attendanceData) {
        this.attendanceData = attendanceData;
    }

    /**
     * AttendanceData is a non-static inner class, so creating one with new requires an enclosing
     * StudentAttendanceModel. getAttendanceData().getStudentAttendances() throws
     * NullPointerException if "data" was absent.
     */
    public class AttendanceData {

        @Expose
        @SerializedName("attendance")
        private ArrayList<StudentAttendance> studentAttendances;

        public ArrayList<StudentAttendance> getStudentAttendances() {
            return studentAttendances;
        }

        public void setStudentAttendances(ArrayList<StudentAttendance> studentAttendances) {
            this.studentAttendances = studentAttendances;
        }
    }
}
