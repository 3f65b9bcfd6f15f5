/*
 * Holds a response whose "data" JSON array Gson maps into a list of BatchBaseModel entries. The
 * list stays null when the payload has no "data" key or sets it to null, so callers check before
 * iterating.
 */
package co.valmera.app.data.model.batch.list;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchBaseListModel extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private ArrayList<BatchBaseModel> data = null;

    public ArrayList<BatchBaseModel> getData() {
        return data;
    }

    public void setData(ArrayList<BatchBaseModel> data) {
        this.data = data;
    }
}
