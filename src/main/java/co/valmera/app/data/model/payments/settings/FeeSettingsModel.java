/*
 * Response wrapper that adds one FeeSettings object, decoded from the JSON "data" key, to
 * BaseResponseModel; the field is package-private, so code in the same package can set it
 * directly.
 */
package co.valmera.app.data.model.payments.settings;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeSettingsModel extends BaseResponseModel {

    @Expose
    @SerializedName(value = "data")
    FeeSettings feeSettings;

    public FeeSettings getFeeSettings() {
        return feeSettings;
    }

    public void setFeeSettings(FeeSettings feeSettings) {
        this.feeSettings = feeSettings;
    }
}
