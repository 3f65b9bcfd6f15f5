/*
 * Stand-in for io.intercom.android.sdk.Intercom (the Intercom messenger SDK, not served by Maven
 * Central at a support-library-era version). Only what the app calls: the client keeps the
 * registered user and the attributes sent for it; the messenger screens are not there, so opening
 * them writes what was asked for to the log. Unread conversations are the ones handed to it by
 * IntercomPushClient.handlePush.
 */
package io.intercom.android.sdk;

import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Intercom {

    private static final String TAG = "Intercom";

    private static Intercom client;

    private Registration registration;
    private UserAttributes userAttributes;
    private final List<Map<String, String>> unreadConversations = new ArrayList<>();

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom();
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void updateUser(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
    }

    public void displayMessenger() {
        Log.d(TAG, "messenger");
        unreadConversations.clear();
    }

    public void displayMessageComposer(String initialMessage) {
        Log.d(TAG, "composer: " + initialMessage);
    }

    public int getUnreadConversationCount() {
        return unreadConversations.size();
    }

    /**
     * The stand-in's own: IntercomPushClient hands it each push it handles.
     */
    public void addUnreadConversation(Map<String, String> push) {
        unreadConversations.add(push);
    }
}
