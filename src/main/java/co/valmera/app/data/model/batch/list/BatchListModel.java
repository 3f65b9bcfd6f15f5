/*
 * Holds a response whose "data" array Gson maps into full BatchList entries, including student
 * lists and settings, rather than bare base models. The list is null when the key is missing.
 */
package co.valmera.app.data.model.batch.list;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchListModel extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private ArrayList<BatchList> data = null;

    public ArrayList<BatchList> getData() {
        return data;
    }

    public void setData(ArrayList<BatchList> data) {
        this.data = data;
    }
}
