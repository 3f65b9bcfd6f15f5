package co.valmera.app.utils;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Gives the app its CleverTap instance and tells CleverTap's pushes from the app's own.
 */
public final class CleverTapManager {

    private static CleverTapManager instance;

    private CleverTapManager() {
    }

    public static synchronized CleverTapManager getInstance() {
        if (instance == null) {
            instance = new CleverTapManager();
        }
        return instance;
    }

    /**
     * Null when CleverTap cannot be set up; callers check before every use.
     */
    public CleverTapAPI getCleverTapInstance(Context context) {
        return CleverTapAPI.getDefaultInstance(context.getApplicationContext());
    }

    /**
     * The message's data payload as extras, the form CleverTap reads a push in.
     */
    public Bundle toBundle(RemoteMessage remoteMessage) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        return extras;
    }

    public boolean isCleverTapMessage(RemoteMessage remoteMessage) {
        return CleverTapAPI.getNotificationInfo(toBundle(remoteMessage)).fromCleverTap;
    }
}
