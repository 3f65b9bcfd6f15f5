/*
 * Plain Gson data object for a student's dashboard. It holds a test count, a credit total kept as
 * text and a list of batches, and it does no formatting or arithmetic of its own.
 */
package co.valmera.app.data.model.student.dashboard;

import co.valmera.app.data.model.base.BatchBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentDashboard {
    @Expose
    @SerializedName("totalTests")
    private int totalTests;
    @Expose
    @SerializedName("totalCredits")
    private String totalCredits;
    @Expose
    @SerializedName("batchList")
    private ArrayList<BatchBaseModel> batchList;

    public int getTotalTests() {
        return totalTests;
    }

    public void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }

    public String getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(String totalCredits) {
        this.totalCredits = totalCredits;
    }

    public ArrayList<BatchBaseModel> getBatchList() {
        return batchList;
    }

    public void setBatchList(ArrayList<BatchBaseModel> batchList) {
        this.batchList = batchList;
    }
}
