/*
 * Gson response model that maps the JSON "data" object to one StudentAttendanceMonths value.
 * Nothing is converted here, so the field is null when the key is missing, and the setter replaces
 * it whole.
 */
package co.valmera.app.data.model.attendance;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentAttendanceMonthsModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private StudentAttendanceMonths studentAttendanceMonths;

    public StudentAttendanceMonths getStudentAttendanceMonths() {
        return studentAttendanceMonths;
    }

    public void setStudentAttendanceMonths(StudentAttendanceMonths studentAttendanceMonths) {
        this.studentAttendanceMonths = studentAttendanceMonths;
    }
}
