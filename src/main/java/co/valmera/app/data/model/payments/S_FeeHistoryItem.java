/*
 * Adds a batchOwnerName field, bound to the "batchOwnerName" JSON key, to FeeHistoryItem and
 * overrides getMainName to return it, so code calling getMainName gets the batch owner name.
 */
package co.valmera.app.data.model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S_FeeHistoryItem extends FeeHistoryItem {

    @Expose
    @SerializedName("batchOwnerName")
    private String batchOwnerName;

    @Override
    public String getMainName() {
        return getBatchOwnerName();
    }

    public String getBatchOwnerName() {
        return batchOwnerName;
    }

    public void setBatchOwnerName(String batchOwnerName) {
        this.batchOwnerName = batchOwnerName;
    }
}
