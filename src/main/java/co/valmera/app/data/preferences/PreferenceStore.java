/*
 * Contract for the app's key-value session store. It holds who is logged in and in what role, auth
 * tokens, notification and channel settings, push device id state, and several ids and cached text
 * blobs for tutor, student and parent views. SharedPrefsStore below implements it by persisting
 * each value under its own fixed key, so a getter returns what its matching setter last wrote.
 */
package co.valmera.app.data.preferences;

import co.valmera.app.utils.AppConstants;

/**
 * An interface define contract for Preference Manager.
 *
 */

public interface PreferenceStore {

    int getCurrentUserId();

    void setCurrentUserId(int userId);

    int getCurrentUserType();

    void setCurrentUserType(int userType);

    String getCurrentUserName();

    void setCurrentUserName(String userName);

    String getCurrentUserMobile();

    void setCurrentUserMobile(String userMobile);

    String getCurrentUserDob();

    void setCurrentUserDob(String dob);

    String getCurrentUserBio();

    void setCurrentUserBio(String currentUserBio);

    String getCurrentUserEmail();

    void setCurrentUserEmail(String currentUserEmail);

    String getCurrentUserImageUrl();

    void setCurrentUserImageUrl(String currentUserImageUrl);

    /**
     * Returns the stored int code rather than the enum, so callers compare it with
     * LoginMode.getType() values; setLoggedInMode stores that same code.
     */
    int getLoggedInMode();

    void setLoggedInMode(AppConstants.LoginMode mode);

    String getAccessToken();

    void setAccessToken(String accessToken);

    int getSettingsSms();

    void setSettingsSms(int smsOn);

    int getSettingsEmail();

    void setSettingsEmail(int emailOn);

    void setSettingsNotifications(int notificationOn);

    boolean isNotificationSoundEnabled();

    void setNotificationSoundEnabled(boolean notificationSoundEnabled);

    boolean isVibrateEnabled();

    void setVibrateEnabled(boolean vibrateEnabled);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    void setTokenExpiryTime(String expiryTime);

    /**
     * In SharedPrefsStore this wipes every stored value, not only the user fields, so device-level
     * flags such as the push device id state also go back to their defaults.
     */
    void clearPreferences();

    /**
     * Conversations, drawer data, parents and children are each kept as a single string. Encoding
     * lists into that string and decoding them back is up to the caller.
     */
    void setConversationsList(String conversations);

    String getConversationsList();

    void setOrgDrawerData(String data);

    String getOrgDrawerData();

    int getCurrentTutorId();

    void setCurrentTutorId(int tutorId);

    int getTutorPremiumStatus();

    void setTutorPremiumStatus(int status);

    String getTutorPremiumExpiry();

    void setTutorPremiumExpiry(String expiry);

    int getCurrentStudentId();

    void setCurrentStudentId(int studentId);

    String getStudentParents();

    void setStudentParents(String parents);

    int getCurrentParentId();

    void setCurrentParentId(int parentId);

    int getViewingStudentId();

    void setViewingStudentId(int id);

    String getParentChildren();

    void setParentChildren(String childrenList);

    String getFcmDeviceId();

    void setFcmDeviceId(String deviceId);

    void setFcmDeviceIdSent(boolean sentToServer);

    boolean isFcmDeviceIdSent();

    boolean isContactsUploadDone();

    void setContactsUploadDone(boolean contactsUploadDone);


    float getTutorTaxAmount();

    void setTutorTaxAmount(float taxAmount);

    int getCaretakerTutorId();

    void setCaretakerTutorId(int id);

    int getEnquiryCaretakerTutorId();

    void setEnquiryCaretakerTutorId(int tutorId);

    boolean isTopicsSubscribeChecked();

    void setTopicsSubscribeChecked(boolean checked);
}
