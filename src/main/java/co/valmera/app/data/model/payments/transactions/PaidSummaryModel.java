/*
 * Wraps a paid-fees summary taken from the JSON "data" object in the common response type. The
 * inner PaidSummary holds a total plus separate card and cash amounts.
 */
package co.valmera.app.data.model.payments.transactions;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidSummaryModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private PaidSummary paidSummary;

    public PaidSummary getPaidSummary() {
        return paidSummary;
    }

    public void setPaidSummary(PaidSummary paidSummary) {
        this.paidSummary = paidSummary;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * PaidSummaryModel.
     */
    public class PaidSummary {
        /**
         * The total is read from the JSON key "outstanding", not from a key named after the field.
         */
        @Expose
        @SerializedName(value = "outstanding")
        private double totalAmount;

        /**
         * Card and cash amounts are stored as sent, and nothing here checks that they add up to
         * the total.
         */
        @Expose
        @SerializedName(value = "card")
        private double cardAmount;

        @Expose
        @SerializedName(value = "cash")
        private double cashAmount;

        public double getCardAmount() {
            return cardAmount;
        }

        public void setCardAmount(double cardAmount) {
            this.cardAmount = cardAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
