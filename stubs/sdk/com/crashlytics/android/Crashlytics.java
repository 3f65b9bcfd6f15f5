/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric's crash reporting, not served by Maven
 * Central). Only what the app calls: the user's keys are kept in memory for the reports and
 * written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Crashlytics {

    private static final Map<String, Object> keys = new HashMap<>();

    private static void put(String key, Object value) {
        keys.put(key, value);
        Log.d("Crashlytics", key + " = " + value);
    }

    public static void setUserIdentifier(String identifier) {
        put("userIdentifier", identifier);
    }

    public static void setUserName(String name) {
        put("userName", name);
    }

    public static void setUserEmail(String email) {
        put("userEmail", email);
    }

    public static void setInt(String key, int value) {
        put(key, value);
    }
}
