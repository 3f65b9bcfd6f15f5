package co.valmera.app.data.model.attendance.tutor;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A student's attendance in one month as a tutor asks for it: the "data" array of classes.
 */
public class TutorAttendanceModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<StudentAttendance> studentAttendances;

    public ArrayList<StudentAttendance> getStudentAttendances() {
        return studentAttendances;
    }

    public void setStudentAttendances(ArrayList<StudentAttendance> studentAttendances) {
        this.studentAttendances = studentAttendances;
    }
}
