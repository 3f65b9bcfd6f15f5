/*
 * Stand-in for com.clevertap.android.sdk.EventHandler (CleverTap 3.x, reached as
 * CleverTapAPI.event). Only push(eventName): the event is recorded on its CleverTapAPI and logged.
 */
package com.clevertap.android.sdk;

import android.util.Log;

public class EventHandler {

    private final CleverTapAPI cleverTap;

    EventHandler(CleverTapAPI cleverTap) {
        this.cleverTap = cleverTap;
    }

    public void push(String eventName) {
        if (eventName == null || eventName.trim().isEmpty()) return;
        synchronized (cleverTap.events) {
            cleverTap.events.add(eventName);
        }
        Log.i(CleverTapAPI.TAG, "event " + eventName);
    }
}
