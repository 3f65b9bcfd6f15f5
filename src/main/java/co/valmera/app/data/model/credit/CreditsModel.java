/*
 * Parses the credits call, in which "data" becomes a Credit object holding the balance as text and
 * the history rows.
 */
package co.valmera.app.data.model.credit;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The user's credit balance with one page of its history.
 */
public class CreditsModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private Credit credit;

    public Credit getCredit() {
        return credit;
    }

    public void setCredit(Credit credit) {
        this.credit = credit;
    }

    /**
     * totalCredits stays text, unlike the int amount in CreditsHistory, so convert it before doing
     * any arithmetic with it.
     */
    public class Credit {
        @Expose
        @SerializedName("totalCredits")
        private String totalCredits;

        /**
         * Null, not empty, when "history" is missing from the response.
         */
        @Expose
        @SerializedName("history")
        private ArrayList<CreditsHistory> creditsHistory;

        public String getTotalCredits() {
            return totalCredits;
        }

        public void setTotalCredits(String totalCredits) {
            this.totalCredits = totalCredits;
        }

        public ArrayList<CreditsHistory> getCreditsHistory() {
            return creditsHistory;
        }

        public void setCreditsHistory(ArrayList<CreditsHistory> creditsHistory) {
            this.creditsHistory = creditsHistory;
        }
    }
}
