/*
 * Stand-in for io.intercom.android.sdk.push.IntercomPushClient (Intercom SDK). Intercom marks its
 * pushes with receiver "intercom_sdk"; a handled push counts as an unread conversation of the
 * client.
 */
package io.intercom.android.sdk.push;

import android.app.Application;

import io.intercom.android.sdk.Intercom;

import java.util.Map;

public class IntercomPushClient {

    private static String token;

    public void sendTokenToIntercom(Application application, String token) {
        IntercomPushClient.token = token;
    }

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        Intercom.client().addUnreadConversation(data);
    }
}
