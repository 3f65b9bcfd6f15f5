/*
 * Gathers one student's parents, test results, payments and attendance into an object Gson fills
 * from nested JSON, with Payments, Attendance and TestPerformance each mapping one of its keys.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import co.valmera.app.data.model.base.UserBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentDetails {
    /**
     * Lists stay null, not empty, when their key is absent, so loops over getParents or
     * getTestPerformance need a null check.
     */
    @Expose
    @SerializedName(value = "parents")
    private ArrayList<UserBaseModel> parents = null;

    @Expose
    @SerializedName(value = "testPerformance")
    private ArrayList<TestPerformance> testPerformance = null;

    /**
     * Single nested objects, each null when the server omits its key.
     */
    @Expose
    @SerializedName(value = "payments")
    private Payments payments;
    @Expose
    @SerializedName(value = "attendance")
    private Attendance attendance;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    public void setAttendance(Attendance attendance) {
        this.attendance = attendance;
    }

    public ArrayList<TestPerformance> getTestPerformance() {
        return testPerformance;
    }

    public void setTestPerformance(ArrayList<TestPerformance> testPerformance) {
        this.testPerformance = testPerformance;
    }

    public Payments getPayments() {
        return payments;
    }

    public void setPayments(Payments payments) {
        this.payments = payments;
    }

}
