/*
 * Keeps payment figures from the "payments" object in StudentDetails as three strings, stored as
 * sent.
 */
package co.valmera.app.data.model.tutorStudentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payments {
    /**
     * The amount is a string, not a number, so arithmetic or numeric sorting needs it parsed
     * first; a missing key leaves null.
     */
    @Expose
    @SerializedName(value = "amount")
    private String amount;

    /**
     * Transaction figures are strings too, with no parsing or validation done here.
     */
    @Expose
    @SerializedName(value = "onlineTransactions")
    private String onlineTransactions;
    @Expose
    @SerializedName(value = "offlineTransactions")
    private String offlineTransactions;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOnlineTransactions() {
        return onlineTransactions;
    }

    public void setOnlineTransactions(String onlineTransactions) {
        this.onlineTransactions = onlineTransactions;
    }

    public String getOfflineTransactions() {
        return offlineTransactions;
    }

    public void setOfflineTransactions(String offlineTransactions) {
        this.offlineTransactions = offlineTransactions;
    }
}
