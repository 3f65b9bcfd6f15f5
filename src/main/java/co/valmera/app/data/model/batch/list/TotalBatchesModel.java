/*
 * Maps a response whose "data" object holds a "totalBatches" array of full BatchList entries,
 * reached through getTotalBatches().getBatchesList(). Either level is null when its key is
 * missing.
 */
package co.valmera.app.data.model.batch.list;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TotalBatchesModel extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private TotalBatches totalBatches;

    public TotalBatches getTotalBatches() {
        return totalBatches;
    }

    public void setTotalBatches(TotalBatches totalBatches) {
        this.totalBatches = totalBatches;
    }

    /**
     * Matches the JSON object under "data". Its field is named batchesList but is filled from the
     * key "totalBatches".
     */
    public class TotalBatches {
        @SerializedName("totalBatches")
        @Expose
        private ArrayList<BatchList> batchesList;

        public ArrayList<BatchList> getBatchesList() {
            return batchesList;
        }

        public void setBatchesList(ArrayList<BatchList> batchesList) {
            this.batchesList = batchesList;
        }
    }
}
