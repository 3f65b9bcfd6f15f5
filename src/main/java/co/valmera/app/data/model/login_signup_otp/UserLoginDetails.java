/*
 * Holds the session and profile data common to every role after sign-in, and turns the server's
 * JSON envelope into the matching role subclass. Both static parsers take a JsonObject with a
 * "data" member and map user, settings and organization through Gson. They then read role-specific
 * values key by key and choose StudentLoginDetails, ParentLoginDetails or TutorLoginDetails from
 * the user's type code. parseLoginDetails also requires the three token keys and copies their
 * values; parseUserDetails ignores them. Each returns null when "data" is absent, a required key
 * is missing, user is JSON null, or the type code matches none of the three roles.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.utils.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The parsers never return a bare UserLoginDetails: they return one of the three subclasses or
 * null.
 */
public class UserLoginDetails {
    @SerializedName("user")
    @Expose
    private UserBaseModel user;

    @SerializedName("userSettings")
    @Expose
    private UserSettings userSettings;

    @SerializedName("organization")
    @Expose
    private OrganizationDetails organizationDetails;

    /**
     * Only parseLoginDetails sets the three token fields. After parseUserDetails they stay null.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    /**
     * Stored as the raw string from JSON; no conversion to a time value happens here.
     */
    @SerializedName("tokenExpiryTime")
    @Expose
    private String tokenExpiryTime;

    public static final String USER_KEY = "user";
    public static final String USER_SETTINGS_KEY = "userSettings";
    public static final String ORG_KEY = "organization";
    public static final String TOKEN_KEY = "token";
    public static final String REFRESH_TOKEN_KEY = "refreshToken";
    public static final String TOKEN_EXPIRY_TIME_KEY = "tokenExpiryTime";

    public UserBaseModel getUser() {
        return user;
    }

    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) {
        this.organizationDetails = organizationDetails;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenExpiryTime() {
        return tokenExpiryTime;
    }

    public void setTokenExpiryTime(String tokenExpiryTime) {
        this.tokenExpiryTime = tokenExpiryTime;
    }

    /**
     * A non-static inner class holding three integer preferences read from "sms", "emails" and
     * "notifications". Each one stays 0 when its key is missing from the JSON.
     */
    public class UserSettings {
        @SerializedName("sms")
        @Expose
        int sms;

        @SerializedName("emails")
        @Expose
        int emails;

        @SerializedName("notifications")
        @Expose
        int notifications;


        public int getSms() {
            return sms;
        }

        public void setSms(int sms) {
            this.sms = sms;
        }

        public int getEmails() {
            return emails;
        }

        public void setEmails(int emails) {
            this.emails = emails;
        }

        public int getNotifications() {
            return notifications;
        }

        public void setNotifications(int notifications) {
            this.notifications = notifications;
        }
    }

    /**
     * Builds role-specific details from a full sign-in response. It first requires "data" and the
     * six common keys, with user not JSON null. Next it maps user, settings and organization
     * through Gson and copies the tokens. It then compares the user's type with the STUDENT,
     * PARENT and TUTOR codes and fills the matching subclass from extra keys in the same data
     * object. For example, a student response whose "studentId" is JSON null yields a
     * StudentLoginDetails with studentId -1 and the tokens copied.
     */
    public static UserLoginDetails parseLoginDetails(JsonObject jsonObject) {
        UserLoginDetails userLoginDetails = null;
        Gson gson = new Gson();
        // Without a "data" member nothing is parsed and the method returns null.
        if (jsonObject.has("data")) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // Key presence is checked here, plus a non-null user. Other values may still be JSON
            // null and are checked separately below.
            if (data.has(USER_KEY) && !data.get(USER_KEY).isJsonNull() && data.has(USER_SETTINGS_KEY) && data.has(ORG_KEY) && data.has(TOKEN_KEY) && data.has(REFRESH_TOKEN_KEY) && data.has(TOKEN_EXPIRY_TIME_KEY)) {
                // The user block is mapped first because its type code decides the branch below.
                UserBaseModel baseModel = gson.fromJson(data.get(USER_KEY), UserBaseModel.class);
                UserSettings settings = gson.fromJson(data.get(USER_SETTINGS_KEY), UserSettings.class);
                OrganizationDetails organizationDetails = gson.fromJson(data.get(ORG_KEY), OrganizationDetails.class);
                // Each token starts as null and stays null when its JSON value is null.
                // getAsString also returns the text of a numeric JSON value.
                String token = null, refreshToken = null, expiryTime = null;
                if (!data.get(TOKEN_KEY).isJsonNull())
                    token = data.get(TOKEN_KEY).getAsString();

                if (!data.get(REFRESH_TOKEN_KEY).isJsonNull())
                    refreshToken = data.get(REFRESH_TOKEN_KEY).getAsString();

                if (!data.get(TOKEN_EXPIRY_TIME_KEY).isJsonNull())
                    expiryTime = data.get(TOKEN_EXPIRY_TIME_KEY).getAsString();

                // A type code matching none of the three branches leaves userLoginDetails null,
                // even though user, settings and organization were parsed.
                if (baseModel.getType() == AppConstants.UserType.STUDENT.getValue()) {
                    StudentLoginDetails studentLoginDetails = new StudentLoginDetails();
                    studentLoginDetails.setUser(baseModel);
                    studentLoginDetails.setUserSettings(settings);
                    studentLoginDetails.setOrganizationDetails(organizationDetails);
                    studentLoginDetails.setToken(token);
                    studentLoginDetails.setRefreshToken(refreshToken);
                    studentLoginDetails.setTokenExpiryTime(expiryTime);

                    // course and institution default to null and studentId to -1, so a JSON null
                    // value is visible afterwards.
                    String course = null, institution = null;
                    int studentId = -1;
                    // The role-specific keys are read with get() and no has() check, so for this
                    // role the response is expected to contain "course", "institution" and
                    // "studentId", possibly as JSON null.
                    if (!data.get(StudentLoginDetails.COURSE_KEY).isJsonNull())
                        course = data.get(StudentLoginDetails.COURSE_KEY).getAsString();

                    if (!data.get(StudentLoginDetails.INSTITUTION_KEY).isJsonNull())
                        institution = data.get(StudentLoginDetails.INSTITUTION_KEY).getAsString();

                    if (!data.get(StudentLoginDetails.STUDENT_ID_KEY).isJsonNull())
                        studentId = data.get(StudentLoginDetails.STUDENT_ID_KEY).getAsInt();

                    studentLoginDetails.setCourse(course);
                    studentLoginDetails.setInstitution(institution);
                    studentLoginDetails.setStudentId(studentId);

                    // The anonymous TypeToken subclass captures the generic type
                    // ArrayList<UserBaseModel>, which a .class literal cannot express. Because of
                    // it, Gson builds UserBaseModel elements rather than generic maps.
                    Type parentType = new TypeToken<ArrayList<UserBaseModel>>() {
                    }.getType();
                    // When "parents" is absent, getAsJsonArray returns null and Gson's fromJson
                    // then returns null, so parents ends up null rather than an empty list.
                    studentLoginDetails.setParents(gson.fromJson(data.getAsJsonArray(StudentLoginDetails.PARENTS_KEY), parentType));
                    userLoginDetails = studentLoginDetails;
                } else if (baseModel.getType() == AppConstants.UserType.PARENT.getValue()) {
                    ParentLoginDetails parentLoginDetails = new ParentLoginDetails();
                    // Assigning the result before filling it has the same effect as assigning it
                    // last, because the later setters change this same object.
                    userLoginDetails = parentLoginDetails;
                    parentLoginDetails.setUser(baseModel);
                    parentLoginDetails.setUserSettings(settings);
                    parentLoginDetails.setOrganizationDetails(organizationDetails);
                    parentLoginDetails.setToken(token);
                    parentLoginDetails.setRefreshToken(refreshToken);
                    parentLoginDetails.setTokenExpiryTime(expiryTime);
                    // -1 stands for a JSON null "parentId". The key itself is read with no has()
                    // check, so it is expected in the response.
                    int parentId = -1;
                    if (!data.get(ParentLoginDetails.PARENT_ID_KEY).isJsonNull()) {
                        parentId = data.get(ParentLoginDetails.PARENT_ID_KEY).getAsInt();
                    }
                    parentLoginDetails.setParentId(parentId);

                    // The same TypeToken technique as for parents: it gives Gson the element type
                    // StudentBaseModel for the "children" array.
                    Type childrenType = new TypeToken<ArrayList<StudentBaseModel>>() {
                    }.getType();

                    // A missing "children" key gives a null list, not an empty one.
                    parentLoginDetails.setChildren(gson.fromJson(data.getAsJsonArray(ParentLoginDetails.CHILDREN_KEY), childrenType));
                } else if (baseModel.getType() == AppConstants.UserType.TUTOR.getValue()) {
                    TutorLoginDetails tutorLoginDetails = new TutorLoginDetails();
                    tutorLoginDetails.setUser(baseModel);
                    tutorLoginDetails.setUserSettings(settings);
                    tutorLoginDetails.setOrganizationDetails(organizationDetails);
                    tutorLoginDetails.setToken(token);
                    tutorLoginDetails.setRefreshToken(refreshToken);
                    tutorLoginDetails.setTokenExpiryTime(expiryTime);

                    // Each default survives only when its JSON value is null. For example,
                    // "premiumStatus": null leaves premiumStatus at -1, while "premiumStatus": 0
                    // stores 0.
                    String qualification = null, premiumExpiry = null;
                    int tutorId = -1, experience = -1, premiumStatus = -1;

                    // All five tutor keys are read with no has() check, so the response is
                    // expected to contain each of them, possibly as JSON null.
                    if (!data.get(TutorLoginDetails.TUTOR_ID_KEY).isJsonNull())
                        tutorId = data.get(TutorLoginDetails.TUTOR_ID_KEY).getAsInt();

                    if (!data.get(TutorLoginDetails.QUALIFICATION_KEY).isJsonNull())
                        qualification = data.get(TutorLoginDetails.QUALIFICATION_KEY).getAsString();

                    if (!data.get(TutorLoginDetails.EXPERIENCE_KEY).isJsonNull())
                        experience = data.get(TutorLoginDetails.EXPERIENCE_KEY).getAsInt();

                    if (!data.get(TutorLoginDetails.PREMIUM_EXPIRY_KEY).isJsonNull())
                        premiumExpiry = data.get(TutorLoginDetails.PREMIUM_EXPIRY_KEY).getAsString();

                    if (!data.get(TutorLoginDetails.PREMIUM_STATUS_KEY).isJsonNull())
                        premiumStatus = data.get(TutorLoginDetails.PREMIUM_STATUS_KEY).getAsInt();

                    tutorLoginDetails.setTutorId(tutorId);
                    tutorLoginDetails.setQualification(qualification);
                    tutorLoginDetails.setExperience(experience);
                    tutorLoginDetails.setPremiumExpiry(premiumExpiry);
                    tutorLoginDetails.setPremiumStatus(premiumStatus);

                    userLoginDetails = tutorLoginDetails;
                }
            }
        }
        // Null here means no recognised role was built. Callers need to check for it before
        // casting to a subclass.
        return userLoginDetails;
    }

    /**
     * Does the same role dispatch and field filling as parseLoginDetails, but for a user-details
     * response without session tokens. Only "data", a non-null user, settings and organization are
     * required. token, refreshToken and tokenExpiryTime are never read and stay null on the
     * returned object.
     */
    public static UserLoginDetails parseUserDetails(JsonObject jsonObject) {
        UserLoginDetails userLoginDetails = null;
        Gson gson = new Gson();
        if (jsonObject.has("data")) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // Unlike parseLoginDetails, this check does not look for the token keys, so a response
            // without them still parses.
            if (data.has(USER_KEY) && !data.get(USER_KEY).isJsonNull() && data.has(USER_SETTINGS_KEY) && data.has(ORG_KEY)) {
                UserBaseModel baseModel = gson.fromJson(data.get(USER_KEY), UserBaseModel.class);
                UserSettings settings = gson.fromJson(data.get(USER_SETTINGS_KEY), UserSettings.class);
                OrganizationDetails organizationDetails = gson.fromJson(data.get(ORG_KEY), OrganizationDetails.class);

                // The student branch fills the same fields as in parseLoginDetails: course and
                // institution are null and studentId is -1 for JSON nulls, and a missing "parents"
                // gives a null list.
                if (baseModel.getType() == AppConstants.UserType.STUDENT.getValue()) {
                    StudentLoginDetails studentLoginDetails = new StudentLoginDetails();
                    studentLoginDetails.setUser(baseModel);
                    studentLoginDetails.setUserSettings(settings);
                    studentLoginDetails.setOrganizationDetails(organizationDetails);

                    String course = null, institution = null;
                    int studentId = -1;
                    if (!data.get(StudentLoginDetails.COURSE_KEY).isJsonNull())
                        course = data.get(StudentLoginDetails.COURSE_KEY).getAsString();

                    if (!data.get(StudentLoginDetails.INSTITUTION_KEY).isJsonNull())
                        institution = data.get(StudentLoginDetails.INSTITUTION_KEY).getAsString();

                    if (!data.get(StudentLoginDetails.STUDENT_ID_KEY).isJsonNull())
                        studentId = data.get(StudentLoginDetails.STUDENT_ID_KEY).getAsInt();

                    studentLoginDetails.setCourse(course);
                    studentLoginDetails.setInstitution(institution);
                    studentLoginDetails.setStudentId(studentId);

                    Type parentType = new TypeToken<ArrayList<UserBaseModel>>() {
                    }.getType();
                    studentLoginDetails.setParents(gson.fromJson(data.getAsJsonArray(StudentLoginDetails.PARENTS_KEY), parentType));
                    userLoginDetails = studentLoginDetails;
                } else if (baseModel.getType() == AppConstants.UserType.PARENT.getValue()) {
                    ParentLoginDetails parentLoginDetails = new ParentLoginDetails();
                    userLoginDetails = parentLoginDetails;
                    parentLoginDetails.setUser(baseModel);
                    parentLoginDetails.setUserSettings(settings);
                    parentLoginDetails.setOrganizationDetails(organizationDetails);
                    int parentId = -1;
                    if (!data.get(ParentLoginDetails.PARENT_ID_KEY).isJsonNull()) {
                        parentId = data.get(ParentLoginDetails.PARENT_ID_KEY).getAsInt();
                    }
                    parentLoginDetails.setParentId(parentId);

                    Type childrenType = new TypeToken<ArrayList<StudentBaseModel>>() {
                    }.getType();

                    parentLoginDetails.setChildren(gson.fromJson(data.getAsJsonArray(ParentLoginDetails.CHILDREN_KEY), childrenType));
                } else if (baseModel.getType() == AppConstants.UserType.TUTOR.getValue()) {
                    TutorLoginDetails tutorLoginDetails = new TutorLoginDetails();
                    tutorLoginDetails.setUser(baseModel);
                    tutorLoginDetails.setUserSettings(settings);
                    tutorLoginDetails.setOrganizationDetails(organizationDetails);

                    String qualification = null, premiumExpiry = null;
                    int tutorId = -1, experience = -1, premiumStatus = -1;

                    if (!data.get(TutorLoginDetails.TUTOR_ID_KEY).isJsonNull())
                        tutorId = data.get(TutorLoginDetails.TUTOR_ID_KEY).getAsInt();

                    if (!data.get(TutorLoginDetails.QUALIFICATION_KEY).isJsonNull())
                        qualification = data.get(TutorLoginDetails.QUALIFICATION_KEY).getAsString();

                    if (!data.get(TutorLoginDetails.EXPERIENCE_KEY).isJsonNull())
                        experience = data.get(TutorLoginDetails.EXPERIENCE_KEY).getAsInt();

                    if (!data.get(TutorLoginDetails.PREMIUM_EXPIRY_KEY).isJsonNull())
                        premiumExpiry = data.get(TutorLoginDetails.PREMIUM_EXPIRY_KEY).getAsString();

                    if (!data.get(TutorLoginDetails.PREMIUM_STATUS_KEY).isJsonNull())
                        premiumStatus = data.get(TutorLoginDetails.PREMIUM_STATUS_KEY).getAsInt();

                    tutorLoginDetails.setTutorId(tutorId);
                    tutorLoginDetails.setQualification(qualification);
                    tutorLoginDetails.setExperience(experience);
                    tutorLoginDetails.setPremiumExpiry(premiumExpiry);
                    tutorLoginDetails.setPremiumStatus(premiumStatus);

                    userLoginDetails = tutorLoginDetails;
                }
            }
        }

        // Returns null under the same conditions as parseLoginDetails, except that missing token
        // keys do not cause it.
        return userLoginDetails;
    }


}
