/*
 * Sign-in details for the tutor role: the common session data plus tutor id, experience,
 * qualification, and premium status with its expiry. UserLoginDetails' parsers fill each field
 * from the "data" object using the key constants below.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorLoginDetails extends UserLoginDetails {
    /**
     * After parsing, the three int fields are -1 when their JSON values are null, which separates
     * that case from a real 0.
     */
    @SerializedName("tutorId")
    @Expose
    private int tutorId;

    @SerializedName("experience")
    @Expose
    private int experience;

    @SerializedName("qualification")
    @Expose
    private String qualification;

    @SerializedName("premiumStatus")
    @Expose
    private int premiumStatus;

    /**
     * Kept as the raw JSON string; nothing here parses it into a date.
     */
    @SerializedName("premiumExpiry")
    @Expose
    private String premiumExpiry;

    public static final String TUTOR_ID_KEY = "tutorId";
    public static final String EXPERIENCE_KEY = "experience";
    public static final String QUALIFICATION_KEY = "qualification";
    public static final String PREMIUM_STATUS_KEY = "premiumStatus";
    public static final String PREMIUM_EXPIRY_KEY = "premiumExpiry";

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public int getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(int premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getPremiumExpiry() {
        return premiumExpiry;
    }

    public void setPremiumExpiry(String premiumExpiry) {
        this.premiumExpiry = premiumExpiry;
    }
}
