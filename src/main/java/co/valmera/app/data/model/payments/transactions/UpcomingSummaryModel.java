/*
 * Wraps a single upcoming amount, read from the "outstanding" key of the JSON "data" object, in
 * the common response type. It has the same shape as the unpaid summary but is a separate type.
 */
package co.valmera.app.data.model.payments.transactions;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingSummaryModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private UpcomingSummary upcomingSummary;

    public UpcomingSummary getUpcomingSummary() {
        return upcomingSummary;
    }

    public void setUpcomingSummary(UpcomingSummary upcomingSummary) {
        this.upcomingSummary = upcomingSummary;
    }

    public class UpcomingSummary {
        /**
         * Left at 0.0 when the JSON has no "outstanding" key.
         */
        @Expose
        @SerializedName(value = "outstanding")
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
