/*
 * Stand-in for com.clevertap.android.sdk.DataHandler (CleverTap 3.x, reached as CleverTapAPI.data).
 * Only pushFcmRegistrationId(token, register): the token is kept on its CleverTapAPI.
 */
package com.clevertap.android.sdk;

import android.util.Log;

public class DataHandler {

    private final CleverTapAPI cleverTap;

    DataHandler(CleverTapAPI cleverTap) {
        this.cleverTap = cleverTap;
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
        cleverTap.fcmRegistrationId = register ? fcmId : null;
        Log.i(CleverTapAPI.TAG, (register ? "registered " : "unregistered ") + "FCM token");
    }
}
