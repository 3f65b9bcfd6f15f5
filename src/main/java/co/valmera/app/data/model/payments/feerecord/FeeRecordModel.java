/*
 * Gson response wrapper whose "data" object becomes a single FeeRecord, read with getFeeRecord;
 * the field is null if the response lacks "data".
 */
package co.valmera.app.data.model.payments.feerecord;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeRecordModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private FeeRecord feeRecord;

    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }
}
