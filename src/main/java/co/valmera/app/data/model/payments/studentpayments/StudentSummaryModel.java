/*
 * Wraps a student fee summary in the common response type, taking the StudentSummary object from
 * the JSON "data" key.
 */
package co.valmera.app.data.model.payments.studentpayments;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSummaryModel extends BaseResponseModel {
    /**
     * Stays null when the response carries no "data" object.
     */
    @Expose
    @SerializedName(value = "data")
    private StudentSummary studentPaymentSummary;

    public StudentSummary getStudentPaymentSummary() {
        return studentPaymentSummary;
    }

    public void setStudentPaymentSummary(StudentSummary studentPaymentSummary) {
        this.studentPaymentSummary = studentPaymentSummary;
    }
}
