/*
 * Wraps a response whose "data" is a JSON array, which Gson reads directly into a list of
 * StudentBatchTest entries. The list is null if the response has no "data" key, and the common
 * fields come from BaseResponseModel.
 */
package co.valmera.app.data.model.student.dashboard;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentBatchTestModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private ArrayList<StudentBatchTest> testsList;

    public ArrayList<StudentBatchTest> getTestsList() {
        return testsList;
    }

    public void setTestsList(ArrayList<StudentBatchTest> testsList) {
        this.testsList = testsList;
    }
}
