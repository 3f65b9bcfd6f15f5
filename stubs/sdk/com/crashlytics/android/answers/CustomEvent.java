/*
 * Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers 1.4, not served by Maven
 * Central): an event that carries only its name.
 */
package com.crashlytics.android.answers;

public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        if (eventName == null) {
            throw new NullPointerException("eventName must not be null");
        }
        this.eventName = eventName;
    }

    String getCustomType() {
        return eventName;
    }
}
