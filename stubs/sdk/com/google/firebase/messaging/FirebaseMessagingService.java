/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging of the
 * support library era; Maven Central serves only the AndroidX versions). Android hands the service
 * an intent whose extras are the message; the service builds the RemoteMessage from them and
 * delivers it to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
