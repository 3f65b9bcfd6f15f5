/*
 * Gson response wrapper whose "data" object is parsed into a single PaymentsOverview, reached
 * through getPaymentsOverview; the field stays null when "data" is absent.
 */
package co.valmera.app.data.model.payments;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentsOverviewModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private PaymentsOverview paymentsOverview;

    public PaymentsOverview getPaymentsOverview() {
        return paymentsOverview;
    }

    public void setPaymentsOverview(PaymentsOverview paymentsOverview) {
        this.paymentsOverview = paymentsOverview;
    }
}
