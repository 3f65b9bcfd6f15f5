/*
 * Gson response wrapper that parses the "data" array into S_FeeHistoryItem objects, so each
 * entry's getMainName yields its batchOwnerName; the list is null when "data" is missing.
 */
package co.valmera.app.data.model.payments;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class S_FeeHistoryItemModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<S_FeeHistoryItem> feeHistoryItems;

    public ArrayList<S_FeeHistoryItem> getFeeHistoryItems() {
        return feeHistoryItems;
    }

    public void setFeeHistoryItems(ArrayList<S_FeeHistoryItem> feeHistoryItems) {
        this.feeHistoryItems = feeHistoryItems;
    }
}
