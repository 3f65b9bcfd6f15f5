/*
 * Wraps a response whose "data" object Gson maps into a StudentDetails, on top of the base
 * response fields.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student's details in one batch, under "data".
 */
public class StudentDetailsModel extends BaseResponseModel {

    /**
     * Null when the response carries no "data" value, so check it before use.
     */
    @Expose
    @SerializedName("data")
    private StudentDetails studentDetails;

    public StudentDetails getStudentDetails() {
        return studentDetails;
    }

    public void setStudentDetails(StudentDetails studentDetails) {
        this.studentDetails = studentDetails;
    }
}
