/*
 * Gson response wrapper that parses the "data" array into T_FeeHistoryItem objects, reached
 * through getFeeHistoryItems; it has the same shape as S_FeeHistoryItemModel with a different
 * element type.
 */
package co.valmera.app.data.model.payments;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class T_FeeHistoryItemModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private ArrayList<T_FeeHistoryItem> feeHistoryItems;

    public ArrayList<T_FeeHistoryItem> getFeeHistoryItems() {
        return feeHistoryItems;
    }

    public void setFeeHistoryItems(ArrayList<T_FeeHistoryItem> feeHistoryItems) {
        this.feeHistoryItems = feeHistoryItems;
    }
}
