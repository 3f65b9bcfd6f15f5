package co.valmera.app.utils;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Records the app's analytics events. The plain form goes to the app-wide event log (Answers);
 * the form with a Context goes to CleverTap, when its instance exists.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static void logEvent(String event) {
        Answers.getInstance().logCustom(new CustomEvent(event));
    }

    public static void logEvent(Context context, String event) {
        CleverTapAPI cleverTap = CleverTapManager.getInstance().getCleverTapInstance(context);
        if (cleverTap != null) {
            cleverTap.event.push(event);
        }
    }
}
