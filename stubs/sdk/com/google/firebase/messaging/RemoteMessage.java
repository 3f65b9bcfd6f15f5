/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging of the support
 * library era; Maven Central serves only the AndroidX versions). Only what the app calls: the
 * message is built from the Bundle that carries it, and getData() gives its data payload, the
 * string extras other than the "google."/"gcm." keys Firebase adds itself.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
