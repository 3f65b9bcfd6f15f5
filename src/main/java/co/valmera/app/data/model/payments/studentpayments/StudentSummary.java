/*
 * Holds one student's fee totals as three doubles that Gson fills from the JSON keys "unpaid",
 * "paid" and "total". The getters and setters only read and write those fields, and no code here
 * computes one total from the others.
 */
package co.valmera.app.data.model.payments.studentpayments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSummary {
    @Expose
    @SerializedName(value = "unpaid")
    private double totalUnpaid;

    @Expose
    @SerializedName(value = "paid")
    private double totalPaid;

    @Expose
    @SerializedName(value = "total")
    private double totalFees;

    public double getTotalUnpaid() {
        return totalUnpaid;
    }

    public void setTotalUnpaid(double totalUnpaid) {
        this.totalUnpaid = totalUnpaid;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(double totalFees) {
        this.totalFees = totalFees;
    }
}
