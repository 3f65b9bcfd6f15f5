/*
 * Response envelope whose "data" object Gson maps into a BatchStats. That object can then be
 * parcelled on its own.
 */
package co.valmera.app.data.model.tests.stats;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchStatsModel extends BaseResponseModel {
    @Expose
    @SerializedName("data")
    private BatchStats batchStats;

    public BatchStats getBatchStats() {
        return batchStats;
    }

    public void setBatchStats(BatchStats batchStats) {
        this.batchStats = batchStats;
    }
}
