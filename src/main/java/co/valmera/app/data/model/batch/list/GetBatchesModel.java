/*
 * Maps a response whose "data" object carries a "count" and a "batches" array of base batch
 * models, one level deeper than the plain list responses.
 */
package co.valmera.app.data.model.batch.list;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBatchesModel extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private BatchesModel batchesModel;

    public BatchesModel getBatchesModel() {
        return batchesModel;
    }

    public void setBatchesModel(BatchesModel batchesModel) {
        this.batchesModel = batchesModel;
    }

    /**
     * count comes straight from the JSON "count" key and is never computed from batchesList.
     * Nothing here keeps the two equal, and a missing count reads as 0.
     */
    public class BatchesModel {

        @SerializedName("count")
        @Expose
        private int count;

        @SerializedName("batches")
        @Expose
        private ArrayList<BatchBaseModel> batchesList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<BatchBaseModel> getBatchesList() {
            return batchesList;
        }

        public void setBatchesList(ArrayList<BatchBaseModel> batchesList) {
            this.batchesList = batchesList;
        }
    }
}
