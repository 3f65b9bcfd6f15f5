/*
 * Stand-in for com.clevertap.android.sdk.NotificationInfo (CleverTap 3.x): what
 * CleverTapAPI.getNotificationInfo found in a push's extras.
 */
package com.clevertap.android.sdk;

public class NotificationInfo {

    public final boolean fromCleverTap;
    public final boolean shouldRender;

    NotificationInfo(boolean fromCleverTap, boolean shouldRender) {
        this.fromCleverTap = fromCleverTap;
        this.shouldRender = shouldRender;
    }
}
