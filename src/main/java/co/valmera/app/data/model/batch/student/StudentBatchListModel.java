/*
 * Wraps a response whose JSON data array Gson maps into a list of StudentBatchList entries; the
 * list stays null if the response carries no data key.
 */
package co.valmera.app.data.model.batch.student;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentBatchListModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<StudentBatchList> data;

    public ArrayList<StudentBatchList> getData() {
        return data;
    }

    public void setData(ArrayList<StudentBatchList> data) {
        this.data = data;
    }
}
