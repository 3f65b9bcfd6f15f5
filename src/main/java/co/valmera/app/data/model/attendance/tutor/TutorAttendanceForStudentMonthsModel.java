/*
 * Response model whose "data" array Gson maps into a list of month strings, alongside whatever
 * fields BaseResponseModel carries.
 */
package co.valmera.app.data.model.attendance.tutor;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TutorAttendanceForStudentMonthsModel extends BaseResponseModel {

    /**
     * Gson leaves this null when the response has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<String> studentAttendanceMonths;

    public ArrayList<String> getStudentAttendanceMonths() {
        return studentAttendanceMonths;
    }

    public void setStudentAttendanceMonths(ArrayList<String> studentAttendanceMonths) {
        this.studentAttendanceMonths = studentAttendanceMonths;
    }

}
