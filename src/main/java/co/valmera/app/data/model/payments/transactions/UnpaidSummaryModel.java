/*
 * Wraps a single unpaid amount, read from the "outstanding" key of the JSON "data" object, in the
 * common response type.
 */
package co.valmera.app.data.model.payments.transactions;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnpaidSummaryModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private UnpaidSummary unpaidSummary;

    public UnpaidSummary getUnpaidSummary() {
        return unpaidSummary;
    }

    public void setUnpaidSummary(UnpaidSummary unpaidSummary) {
        this.unpaidSummary = unpaidSummary;
    }

    public class UnpaidSummary {
        /**
         * Left at 0.0 when the JSON has no "outstanding" key, so a missing value looks the same as
         * a zero balance.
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
