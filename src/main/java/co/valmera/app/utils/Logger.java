/*
 * Sends debug and error text to Android's Log, all under one fixed tag so the app's output can be
 * filtered by it.
 */
package co.valmera.app.utils;

import android.util.Log;

/**
 * The app's log. A null message is written as "null".
 */
public final class Logger {

    private static final String TAG = "Valmera";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Passing the throwable lets Log append its stack trace to the entry.
     */
    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
