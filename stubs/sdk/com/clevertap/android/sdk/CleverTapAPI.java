/*
 * Stand-in for com.clevertap.android:clevertap-android-sdk 3.x (CleverTapAPI), which Maven Central
 * does not serve for the support library (it has 4.6+ only). Only the members the app calls. It
 * keeps what is pushed in memory on the one default instance and writes it to the log; pushes
 * carrying CleverTap's "wzrk_pn" marker become a local notification.
 */
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {

    static final String TAG = "CleverTap";

    private static CleverTapAPI defaultInstance;

    public final EventHandler event;
    public final DataHandler data;

    final List<String> events = new ArrayList<>();
    final Map<String, Object> profile = new HashMap<>();
    String fcmRegistrationId;

    private CleverTapAPI() {
        event = new EventHandler(this);
        data = new DataHandler(this);
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public void pushProfile(Map<String, Object> profile) {
        if (profile == null) return;
        synchronized (this.profile) {
            this.profile.putAll(profile);
        }
        Log.i(TAG, "profile " + profile);
    }

    public static NotificationInfo getNotificationInfo(Bundle extras) {
        boolean fromCleverTap = extras != null && extras.containsKey("wzrk_pn");
        boolean shouldRender = fromCleverTap && extras.containsKey("nm");
        return new NotificationInfo(fromCleverTap, shouldRender);
    }

    /**
     * Shows the push as a notification: "nt" is the title and "nm" the message. Launching the
     * app's launcher activity is the tap action.
     */
    public static void createNotification(Context context, Bundle extras) {
        if (!getNotificationInfo(extras).shouldRender) return;
        String title = extras.getString("nt");
        if (title == null) {
            title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = extras.getString("wzrk_cid", "notifications_default");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(extras.getString("nm"))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtras(extras);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
