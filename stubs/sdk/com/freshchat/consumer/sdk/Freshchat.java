/*
 * Stand-in for com.freshchat.consumer.sdk.Freshchat (the Freshchat support-chat SDK, not served by
 * Maven Central). Only what the app calls: the instance keeps its configuration, user, user
 * properties and push token in memory; the conversation and FAQ screens are not there, so showing
 * them writes what was asked for to the log.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {

    private static final String TAG = "Freshchat";

    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private FreshchatNotificationConfig notificationConfig;
    private String pushToken;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }

    public void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }

    /**
     * Freshchat marks its own pushes with source "freshchat_user".
     */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    public void handleFcmMessage(RemoteMessage message) {
        Log.d(TAG, "push " + message.getData());
    }

    public static void showConversations(Context context, ConversationOptions options) {
        Log.d(TAG, "conversations " + options.getTags() + " " + options.getFilteredViewTitle());
    }

    public static void showFAQs(Context context, FaqOptions options) {
        Log.d(TAG, "FAQs " + options.getTags() + " " + options.getFilteredViewTitle());
    }
}
