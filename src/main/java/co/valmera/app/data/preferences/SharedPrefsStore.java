/*
 * Persists the session and settings values of PreferenceStore in one private SharedPreferences
 * file whose name is injected. Each getter reads a fixed string key with a fallback default, and
 * its setter writes that same key through edit().apply(). Writes update memory at once and reach
 * disk in the background. The defaults mean "unset": -1 for ids, codes and the tax amount, null
 * for strings, the logged-out code for the login mode, true for sound and vibrate, and false for
 * the push, upload and topics flags.
 */
package co.valmera.app.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import co.valmera.app.utils.AppConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of Preference Manager interface using the API
 * {@link android.content.SharedPreferences}.
 *
 */

@Singleton
public class SharedPrefsStore implements PreferenceStore {

    /**
     * Every method uses this one handle. Android caches SharedPreferences per file name within a
     * process, so other handles to the same file see the same values.
     */
    private final SharedPreferences prefs;

    @Inject
    public SharedPrefsStore(Context context, String prefFileName) {
        // MODE_PRIVATE keeps the file readable only by this app; its name comes from the injected
        // String.
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }


    @Override
    public int getCurrentUserId() {
        // -1 means no user is stored, so callers must check for it before using the value as an
        // id.
        return prefs.getInt("PREF_KEY_CURRENT_USER_ID", -1);
    }

    @Override
    public void setCurrentUserId(int userId) {
        // apply() returns before the write reaches disk, yet a following getCurrentUserId already
        // sees the new value from memory.
        prefs.edit().putInt("PREF_KEY_CURRENT_USER_ID", userId).apply();
    }

    @Override
    public int getCurrentUserType() {
        return prefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1);
    }

    @Override
    public void setCurrentUserType(int userType) {
        prefs.edit().putInt("PREF_KEY_CURRENT_USER_TYPE", userType).apply();
    }

    @Override
    public String getCurrentUserName() {
        // Null when no name has been saved; every string getter here uses the same null default.
        return prefs.getString("PREF_KEY_CURRENT_USER_NAME", null);
    }

    @Override
    public void setCurrentUserName(String userName) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_NAME", userName).apply();
    }

    @Override
    public String getCurrentUserMobile() {
        return prefs.getString("PREF_KEY_CURRENT_USER_MOBILE", null);
    }

    @Override
    public void setCurrentUserMobile(String userMobile) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_MOBILE", userMobile).apply();
    }

    @Override
    public String getCurrentUserDob() {
        return prefs.getString("PREF_KEY_CURRENT_USER_DOB", null);
    }

    @Override
    public void setCurrentUserDob(String dob) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_DOB", dob).apply();
    }

    @Override
    public String getCurrentUserBio() {
        return prefs.getString("PREF_KEY_CURRENT_USER_BIO", null);
    }

    @Override
    public void setCurrentUserBio(String currentUserBio) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_BIO", currentUserBio).apply();
    }

    @Override
    public String getCurrentUserEmail() {
        return prefs.getString("PREF_KEY_CURRENT_USER_EMAIL", null);
    }

    @Override
    public void setCurrentUserEmail(String currentUserEmail) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_EMAIL", currentUserEmail).apply();
    }

    @Override
    public String getCurrentUserImageUrl() {
        return prefs.getString("PREF_KEY_CURRENT_USER_IMG_URL", null);
    }

    @Override
    public void setCurrentUserImageUrl(String currentUserImageUrl) {
        prefs.edit().putString("PREF_KEY_CURRENT_USER_IMG_URL", currentUserImageUrl).apply();
    }

    @Override
    public int getLoggedInMode() {
        // With nothing stored, or after clearPreferences, this returns the logged-out code, so a
        // fresh install starts logged out.
        return prefs.getInt("PREF_KEY_USER_LOGGED_IN_MODE",
                AppConstants.LoginMode.MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setLoggedInMode(AppConstants.LoginMode mode) {
        // Only the enum's int code is saved, so changing the codes LoginMode.getType returns would
        // change the meaning of values already on disk.
        prefs.edit().putInt("PREF_KEY_USER_LOGGED_IN_MODE", mode.getType()).apply();
    }

    @Override
    public String getAccessToken() {
        return prefs.getString("PREF_KEY_ACCESS_TOKEN", null);
    }

    @Override
    public void setAccessToken(String accessToken) {
        prefs.edit().putString("PREF_KEY_ACCESS_TOKEN", accessToken).apply();
    }

    @Override
    public int getSettingsSms() {
        // -1 means no choice has been stored yet, which keeps it distinct from any code the setter
        // has written.
        return prefs.getInt("PREF_KEY_USER_SETTINGS_SMS", -1);
    }

    @Override
    public void setSettingsSms(int smsOn) {
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_SMS", smsOn).apply();
    }

    @Override
    public int getSettingsEmail() {
        return prefs.getInt("PREF_KEY_USER_SETTINGS_EMAIL", -1);
    }

    @Override
    public void setSettingsEmail(int emailOn) {
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_EMAIL", emailOn).apply();
    }

    @Override
    public void setSettingsNotifications(int notificationOn) {
        prefs.edit().putInt("PREF_KEY_USER_SETTINGS_NOTIFICATIONS", notificationOn).apply();
    }

    @Override
    public boolean isNotificationSoundEnabled() {
        // Sound and vibrate default to true, so both stay on until the user turns them off.
        return prefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", true);
    }

    @Override
    public void setNotificationSoundEnabled(boolean notificationSoundEnabled) {
        prefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND", notificationSoundEnabled).apply();
    }

    @Override
    public boolean isVibrateEnabled() {
        return prefs.getBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", true);
    }

    @Override
    public void setVibrateEnabled(boolean vibrateEnabled) {
        prefs.edit().putBoolean("PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE", vibrateEnabled).apply();
    }

    @Override
    public String getRefreshToken() {
        // Refresh and access tokens live under separate keys, so setting one leaves the other
        // untouched.
        return prefs.getString("PREF_KEY_REFRESH_TOKEN", null);
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        prefs.edit().putString("PREF_KEY_REFRESH_TOKEN", refreshToken).apply();
    }

    @Override
    public void setTokenExpiryTime(String expiryTime) {
        // The expiry is stored as whatever string the caller passes; nothing here parses or
        // compares it.
        prefs.edit().putString("PREF_KEY_TOKEN_EXPIRY_TIME", expiryTime).apply();
    }

    @Override
    public void clearPreferences() {
        // Removes every key in the file, including the push device id, its sent flag, the contacts
        // upload flag and the topics check, so all of them reset to their defaults.
        prefs.edit().clear().apply();
    }

    @Override
    public void setConversationsList(String conversations) {
        prefs.edit().putString("PREF_KEY_CONVERSATIONS_LIST", conversations).apply();
    }

    @Override
    public String getConversationsList() {
        return prefs.getString("PREF_KEY_CONVERSATIONS_LIST", null);
    }

    @Override
    public void setOrgDrawerData(String data) {
        prefs.edit().putString("PREF_KEY_ORG_DRAWER_DATA", data).apply();
    }

    @Override
    public String getOrgDrawerData() {
        return prefs.getString("PREF_KEY_ORG_DRAWER_DATA", null);
    }

    @Override
    public int getCurrentTutorId() {
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1);
    }

    @Override
    public void setCurrentTutorId(int tutorId) {
        prefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_ID", tutorId).apply();
    }

    @Override
    public int getTutorPremiumStatus() {
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", -1);
    }

    @Override
    public void setTutorPremiumStatus(int status) {
        prefs.edit().putInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", status).apply();
    }

    @Override
    public String getTutorPremiumExpiry() {
        return prefs.getString("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", null);
    }

    @Override
    public void setTutorPremiumExpiry(String expiry) {
        prefs.edit().putString("PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY", expiry).apply();
    }


    @Override
    public int getCurrentStudentId() {
        // The student, parent, tutor and viewing ids each default to -1 and use distinct keys, so
        // a parent's viewing student id is kept apart from the current student id.
        return prefs.getInt("PREF_KEY_CURRENT_STUDENT_ID", -1);
    }

    @Override
    public void setCurrentStudentId(int studentId) {
        prefs.edit().putInt("PREF_KEY_CURRENT_STUDENT_ID", studentId).apply();
    }

    @Override
    public String getStudentParents() {
        return prefs.getString("PREF_KEY_CURRENT_STUDENT_PARENTS", null);
    }

    @Override
    public void setStudentParents(String parents) {
        prefs.edit().putString("PREF_KEY_CURRENT_STUDENT_PARENTS", parents).apply();
    }

    @Override
    public int getCurrentParentId() {
        return prefs.getInt("PREF_KEY_CURRENT_PARENT_ID", -1);
    }

    @Override
    public void setCurrentParentId(int parentId) {
        prefs.edit().putInt("PREF_KEY_CURRENT_PARENT_ID", parentId).apply();
    }

    @Override
    public int getViewingStudentId() {
        return prefs.getInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", -1);
    }

    @Override
    public void setViewingStudentId(int id) {
        prefs.edit().putInt("PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID", id).apply();
    }

    @Override
    public String getParentChildren() {
        return prefs.getString("PREF_KEY_CURRENT_PARENT_CHILDREN", null);
    }

    @Override
    public void setParentChildren(String childrenList) {
        prefs.edit().putString("PREF_KEY_CURRENT_PARENT_CHILDREN", childrenList).apply();
    }

    @Override
    public void setFcmDeviceId(String deviceId) {
        prefs.edit().putString("PREF_KEY_FCM_DEVICE_ID", deviceId).apply();
    }

    @Override
    public String getFcmDeviceId() {
        return prefs.getString("PREF_KEY_FCM_DEVICE_ID", null);
    }

    @Override
    public void setFcmDeviceIdSent(boolean sentToServer) {
        prefs.edit().putBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", sentToServer).apply();
    }

    @Override
    public boolean isFcmDeviceIdSent() {
        // Stays false until setFcmDeviceIdSent(true) is called. Clearing preferences resets it, so
        // the device id then counts as unsent again.
        return prefs.getBoolean("PREF_KEY_FCM_DEVICE_ID_SENT", false);
    }

    @Override
    public boolean isContactsUploadDone() {
        // False until marked done; clearPreferences resets it.
        return prefs.getBoolean("PREF_KEY_CONTACTS_UPLOAD_DONE", false);
    }

    @Override
    public void setContactsUploadDone(boolean contactsUploadDone) {
        prefs.edit().putBoolean("PREF_KEY_CONTACTS_UPLOAD_DONE", contactsUploadDone).apply();
    }



    @Override
    public float getTutorTaxAmount() {
        // The float default of -1 signals that no tax amount is stored, so a real amount of -1
        // can't be told apart from unset. A key must always be read with the type it was written
        // with, because SharedPreferences throws ClassCastException on a mismatch.
        return prefs.getFloat("PREF_KEY_TUTOR_TAX_AMOUNT", -1);
    }

    @Override
    public void setTutorTaxAmount(float taxAmount) {
        prefs.edit().putFloat("PREF_KEY_TUTOR_TAX_AMOUNT", taxAmount).apply();
    }

    @Override
    public int getCaretakerTutorId() {
        // These two keys lack the PREF_KEY_ prefix. Renaming any key in this class makes values
        // saved under the old name unreachable.
        return prefs.getInt("CARETAKER_TUTOR_ID", -1);
    }

    @Override
    public void setCaretakerTutorId(int id) {
        prefs.edit().putInt("CARETAKER_TUTOR_ID", id).apply();
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        return prefs.getInt("ENQUIRY_CARETAKER_TUTOR_ID", -1);
    }

    @Override
    public void setEnquiryCaretakerTutorId(int tutorId) {
        prefs.edit().putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId).apply();
    }

    @Override
    public boolean isTopicsSubscribeChecked() {
        // The key string must stay exactly as written: a different key would read false again for
        // users who already stored true.
        return prefs.getBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", false);
    }

    @Override
    public void setTopicsSubscribeChecked(boolean checked) {
        prefs.edit().putBoolean("PREF_FCM_SUBSCRIBE_TOPICS_CHECK_V35", checked).apply();
    }
}
