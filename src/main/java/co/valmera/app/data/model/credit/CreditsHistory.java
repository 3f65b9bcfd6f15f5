/*
 * Holds one credit history row parsed by Gson. Because amount carries its own sign, summing the
 * amounts of several rows gives the net change, so rows of 50 and -20 net to 30.
 */
package co.valmera.app.data.model.credit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credit movement: a positive amount was credited, a negative one debited, for action.
 */
public class CreditsHistory {

    /**
     * An int, so a missing key reads as 0, and a fractional value such as 2.5 fails to parse.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
