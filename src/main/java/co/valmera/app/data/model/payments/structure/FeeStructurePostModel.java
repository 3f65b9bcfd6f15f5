/*
 * Response wrapper that adds to BaseResponseModel a single FeeStructure decoded from the JSON
 * "data" object, left null when that key is absent.
 */
package co.valmera.app.data.model.payments.structure;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeStructurePostModel extends BaseResponseModel {

    @Expose
    @SerializedName(value = "data")
    private FeeStructure feeStructure;

    public FeeStructure getFeeStructure() {
        return feeStructure;
    }

    public void setFeeStructure(FeeStructure feeStructure) {
        this.feeStructure = feeStructure;
    }
}
