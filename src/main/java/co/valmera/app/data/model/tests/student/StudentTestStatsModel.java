/*
 * Wraps a response so its "data" object is read into a StudentTestStats, alongside the fields
 * inherited from BaseResponseModel.
 */
package co.valmera.app.data.model.tests.student;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentTestStatsModel extends BaseResponseModel {

    /**
     * Null when the response has no "data" key.
     */
    @Expose
    @SerializedName(value = "data")
    private StudentTestStats studentTestStats;

    public StudentTestStats getStudentTestStats() {
        return studentTestStats;
    }

    public void setStudentTestStats(StudentTestStats studentTestStats) {
        this.studentTestStats = studentTestStats;
    }
}
