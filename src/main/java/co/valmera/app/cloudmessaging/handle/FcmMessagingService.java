/*
 * Receives Firebase push messages and turns the app's own message types into system notifications.
 * onCreate injects the presenter and, on Android O and later, registers the notification channels
 * before any message is handled. onMessageReceived drops everything unless the data map is
 * non-empty and a user is logged in, hands third-party pushes to their SDKs, and routes the rest
 * by the "type" key to the chat, generic-push or fallback builder. All three builders read sound,
 * vibration and role through the presenter and open a role-specific screen built by
 * createHomeIntent unless a push carries its own URL.
 */
package co.valmera.app.cloudmessaging.handle;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.notification.GenericPushModel;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.lang.reflect.Type;

import javax.inject.Inject;

import org.json.JSONObject;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Set by injectDependencies in onCreate; every handler and builder below reads settings
     * through it, so it must be filled before any message is handled.
     */
    @Inject
    FcmMessagingContract presenter;

    /**
     * Order matters: injection must come before attachService, which calls the presenter, and the
     * channels must exist before builders post to "notifications_default" on O and later.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
        presenter.attachService(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultChannel();
            createSilentChannel();
        }
    }

    private void injectDependencies() {
        // The cast requires the application object to be a ValmeraApplication, since its app
        // component is what the service component is built on.
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with an empty data map, and all messages while logged out, are dropped here
        // without any notification.
        if (remoteMessage.getData().size() > 0 && presenter.isLoggedIn()) {
            // The first matching handler wins, in the order CleverTap, Intercom, Freshchat; only a
            // message none of them claims reaches the app's own type routing.
            IntercomPushClient intercomPushClient = new IntercomPushClient();
            if (CleverTapManager.getInstance().isCleverTapMessage(remoteMessage))
                com.clevertap.android.sdk.CleverTapAPI.createNotification(getApplicationContext(), CleverTapManager.getInstance().toBundle(remoteMessage));

            else if (intercomPushClient.isIntercomPush(remoteMessage.getData()))
                intercomPushClient.handlePush(getApplication(), remoteMessage.getData());

            else if (Freshchat.isFreshchatNotification(remoteMessage))
                Freshchat.getInstance(this).handleFcmMessage(remoteMessage);

            else {
                // optString returns an empty string for a missing key, so the type comparisons
                // below never see null, and a message with no type falls through to
                // showNotification.
                JSONObject json = new JSONObject(remoteMessage.getData());
                if (json.optString("type").equals(AppConstants.NotificationType2.NEW_MESSAGE.getValue())) {
                    try {
                        Gson gson = new Gson();
                        // The chat message arrives as a JSON string under "messagePayload"; the
                        // null check covers a payload that yields no object, and any parse error
                        // lands in the catch below.
                        DbMessage dbMessage = gson.fromJson(json.optString("messagePayload"), DbMessage.class);
                        // Skip own messages and messages of the conversation that is currently open
                        if (dbMessage != null && dbMessage.getSenderUserId() != presenter.getUserId()
                                && (ValmeraApplication.openConversationId == null || !ValmeraApplication.openConversationId.equals(dbMessage.getConversationId())))
                            showChatNotification(dbMessage);

                    } catch (Exception e) {
                        // A malformed chat payload is logged and the message is dropped; nothing
                        // is shown.
                        Logger.log(e.getMessage());
                        e.printStackTrace();
                    }

                } else if (json.optString("type").equals(AppConstants.NotificationType2.NEW_PUSH.getValue())) {
                    Type objectType = new TypeToken<GenericPushModel>() {
                    }.getType();
                    // The whole data JSON is mapped onto GenericPushModel, so the push's keys must
                    // match the model's field names for titles, URLs and flags to be filled.
                    GenericPushModel pushModel = new Gson().fromJson(json.toString(), objectType);
                    // Non-promotional pushes are always shown; promotional ones appear only when
                    // the stored organization has promotional notifications set to YES.
                    if (pushModel.getIsPromotional() == AppConstants.YesNo.NO.getValue()) {
                        showPushNotification(pushModel);

                    } else {
                        if (presenter.getOrganizationDetails().getIsPromotionalNotificationsOn() == AppConstants.YesNo.YES.getValue()) {
                            showPushNotification(pushModel);
                        }
                    }

                } else {
                    // Any other type, including an empty one, is shown as a generic notification
                    // built from the raw JSON.
                    showNotification(json);
                }
            }
        }
    }

    public void showNotification(JSONObject json) {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id matches the one registered in createDefaultChannel; on versions below
            // O the id is not used.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notifications_default");
            // An empty or missing title falls back to the type string in title case.
            if (TextUtils.isEmpty(json.optString("title")))
                builder.setContentTitle(CommonUtils.toTitleCase(json.optString("type")));
            else
                builder.setContentTitle(json.optString("title"));

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(json.optString("message"));

            builder.setSmallIcon(getNotificationIcon())
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setWhen(0)
                    .setStyle(bigTextStyle);

            // The tap target gets the type and the full payload string, so the home screen can
            // decide what to open.
            Intent intent = createHomeIntent();
            intent.putExtra("type", json.optString("type"));
            intent.putExtra("param_json_object", json.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A time-based request code keeps each notification's PendingIntent apart;
            // FLAG_UPDATE_CURRENT means a repeated code replaces the older extras instead of
            // keeping them.
            PendingIntent p = PendingIntent.getActivity(this,
                    (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(p);

            // Sound and vibration are set per notification only below O; from O on, the channel's
            // own settings from createDefaultChannel apply instead.
            if (presenter.isSoundEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            if (presenter.isVibrationEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setVibrate(new long[]{500, 500, 500, 500});

            // The id comes from the current time cast to int, so each notification shows
            // separately; two posted in the same millisecond share an id and the later replaces
            // the earlier.
            mNotificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showChatNotification(DbMessage dbMessage) {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notifications_default");
            // This lookup also keys the notification id below. The participant id is used, so
            // later messages from that sender replace the earlier one. An
            // unknown sender gets a time-based id.
            DbParticipant dbParticipant = presenter.getParticipant(dbMessage.getSenderUserId());
            // Only the sender's name is shown, never the message text; the body is the fixed text
            // "Tap to view".
            builder.setContentTitle(dbParticipant != null? dbParticipant.getName()+" sent you a message" : "You have a new message.");

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText("Tap to view");

            builder.setSmallIcon(getNotificationIcon())
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setWhen(0)
                    .setStyle(bigTextStyle);

            Intent intent = createHomeIntent();
            intent.putExtra("type", AppConstants.NotificationType2.NEW_MESSAGE.getValue());
            // The whole DbMessage travels as an extra so the home screen opened by the tap can
            // open that conversation.
            intent.putExtra("param_message", dbMessage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    (int) System.currentTimeMillis(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            if (presenter.isSoundEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            if (presenter.isVibrationEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setVibrate(new long[]{500, 500, 500, 500});

            // Notification id derived from the sender when known
            mNotificationManager.notify(dbParticipant != null? dbParticipant.getId().intValue() : (int)System.currentTimeMillis(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPushNotification(GenericPushModel dbMessage) {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notifications_default");
            builder.setContentTitle(dbMessage.getTitleText());

            // A picture is attempted only when showPicture is YES and a URL is present; otherwise
            // the content text is shown as big text.
            if (dbMessage.getShowPicture() == AppConstants.YesNo.YES.getValue() && !TextUtils.isEmpty(dbMessage.getPictureUrl())) {
                try {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    // loadImageSync blocks until the image is fetched or fails, which holds up the
                    // rest of this method while it runs.
                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync(dbMessage.getPictureUrl());
                    bigPictureStyle.bigPicture(bitmap);
                    // A failed load returns a null bitmap here, and the notification falls back to
                    // the content text instead of an empty picture.
                    if (bitmap == null) {
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        bigTextStyle.bigText(dbMessage.getContentText());
                        builder.setStyle(bigTextStyle);
                    } else {
                        builder.setStyle(bigPictureStyle);
                    }

                } catch (Exception e) {
                    // Any error while fetching the picture also falls back to the text style, so
                    // the notification is still posted.
                    e.printStackTrace();
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(dbMessage.getContentText());
                    builder.setStyle(bigTextStyle);
                }

            } else {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(dbMessage.getContentText());
                builder.setStyle(bigTextStyle);
            }

            builder.setSmallIcon(getNotificationIcon())
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setWhen(0);

            Intent openIntent = null;

            // Target order: an external view intent when openLinkExternally is YES and openUrl is
            // non-empty, then the in-app web view for a non-empty openUrl, else the role's home screen.
            if (dbMessage.getOpenLinkExternally() == AppConstants.YesNo.YES.getValue() && !TextUtils.isEmpty(dbMessage.getOpenUrl())) {
                openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dbMessage.getOpenUrl()));

            } else if (!TextUtils.isEmpty(dbMessage.getOpenUrl())) {
                openIntent = new Intent(this, CommonWebViewActivity.class);
                openIntent.putExtra("PARAM_URL", dbMessage.getOpenUrl());
                // The in-app web view gets the URL and a flag to show its share option.
                openIntent.putExtra("PARAM_SHOW_SHARE", true);

            } else {
                openIntent = createHomeIntent();
            }

            // The flags apply to all three targets, so even the external view intent starts in a
            // new task.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    (int) System.currentTimeMillis(),
                    openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            // The action button reuses the body's PendingIntent, so tapping either opens the same
            // target; the button needs both the YES flag and non-empty text.
            if (dbMessage.getShowActionButton() == AppConstants.YesNo.YES.getValue() && !TextUtils.isEmpty(dbMessage.getActionButtonText()))
                builder.addAction(R.drawable.ic_notification, dbMessage.getActionButtonText(), pendingIntent);

            if (presenter.isSoundEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            if (presenter.isVibrationEnabled() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setVibrate(new long[]{500, 500, 500, 500});

            // Like showNotification, the id is time-based, so several pushes stack instead of
            // replacing each other.
            mNotificationManager.notify((int)System.currentTimeMillis(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A channel of high importance with lights, the default notification sound under notification
     * usage attributes, and the same 500 ms pattern as the builders. Android keeps the first
     * settings of an existing channel, so calling this again on each onCreate does not change
     * sound or vibration.
     */
    @TargetApi(26)
    private void createDefaultChannel() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel c = new NotificationChannel("notifications_default", "Default",
                NotificationManager.IMPORTANCE_HIGH);
        c.enableLights(true);
        c.setLightColor(Color.BLUE);
        c.enableVibration(true);
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        c.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
        c.setVibrationPattern(new long[]{500, 500, 500, 500});
        nm.createNotificationChannel(c);
    }

    @TargetApi(26)
    private void createSilentChannel() {
        // Same importance and light as the default channel, but with vibration turned off; no
        // sound is set here.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel c = new NotificationChannel("notifications_silent", "Silent",
                NotificationManager.IMPORTANCE_HIGH);
        c.enableLights(true);
        c.setLightColor(Color.BLUE);
        c.enableVibration(false);
        nm.createNotificationChannel(c);
    }

    /**
     * Tutors go to HomeActivity and parents to CheckUserActivity; any other user type, including
     * an unknown one, gets StudentHomeActivity.
     */
    private Intent createHomeIntent() {
        Intent intent;
        if (presenter.isTutor2()) {
            intent = new Intent(this, HomeActivity.class);
        } else if (presenter.isParent2()) {
            intent = new Intent(this, CheckUserActivity.class);
        } else {
            intent = new Intent(this, StudentHomeActivity.class);
        }
        return intent;
    }

    private int getNotificationIcon() {
        // From Lollipop on, the drawable notification icon is used; older versions get the
        // launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification : R.mipmap.ic_launcher;
    }
}
