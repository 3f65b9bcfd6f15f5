/*
 * Response model whose "data" array Gson parses into CourseBatches entries, each a course with its
 * batches, along with the shared fields inherited from BaseResponseModel.
 */
package co.valmera.app.data.model.batch.batchesWithCoursename;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is model for parsing API response
 */

public class CourseBatchesModel extends BaseResponseModel {

    /**
     * Gson leaves this null when the response has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<CourseBatches> courseBatches;

    public ArrayList<CourseBatches> getCourseBatches() {
        return courseBatches;
    }

    public void setCourseBatches(ArrayList<CourseBatches> courseBatches) {
        this.courseBatches = courseBatches;
    }

}
