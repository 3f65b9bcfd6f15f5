/*
 * Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers 1.4, not served by Maven
 * Central). Only getInstance() and logCustom(event): each event is written to the log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        Log.i("Answers", "Logged custom event: " + event.getCustomType());
    }
}
