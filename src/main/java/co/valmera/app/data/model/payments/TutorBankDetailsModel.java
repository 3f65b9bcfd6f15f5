/*
 * Holds the tutor's payout bank account as Gson reads it from a response. The outer model keeps
 * the base response fields and puts the object under "data" into tutorBankDetails, whose three
 * string fields match the JSON keys one to one.
 */
package co.valmera.app.data.model.payments;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tutor's bank account for receiving fees, under "data".
 */
public class TutorBankDetailsModel extends BaseResponseModel {

    /**
     * Stays null when the response has no "data" value, so check it before reading any account
     * field.
     */
    @Expose
    @SerializedName("data")
    private TutorBankDetails tutorBankDetails;

    public TutorBankDetails getTutorBankDetails() {
        return tutorBankDetails;
    }

    public void setTutorBankDetails(TutorBankDetails tutorBankDetails) {
        this.tutorBankDetails = tutorBankDetails;
    }

    /**
     * This is a non-static inner class, so building one by hand needs an outer instance, as in
     * outer.new TutorBankDetails().
     */
    public class TutorBankDetails {
        @Expose
        @SerializedName("beneficiaryName")
        private String beneficiaryName;

        @Expose
        @SerializedName("accountNumber")
        private String accountNumber;

        /**
         * Kept exactly as received; nothing here checks its format.
         */
        @Expose
        @SerializedName("ifscCode")
        private String ifscCode;

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }
    }
}
