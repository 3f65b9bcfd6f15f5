/*
 * Runs one queued upload request end to end. It reads the bundle, uploads each listed file in turn
 * and appends the results to the request's attachments. It then hands the finished JSON to the
 * injected presenter, chosen by the API tag. Injection and setService happen once in onCreate,
 * before any intent is handled, so the presenter can report back through sendNotification and the
 * tracking methods below. All notifications for one intent share one id, so each replaces the
 * previous one.
 */
package co.valmera.app.ui.common.attachment;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CloudinaryUploader;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Uploads the files a screen hands it ("PARAM_PHOTOS", "PARAM_DOCS": local paths) to Cloudinary,
 * adds them to the request's "attachments" and sends the request that "PARAM_API_TAG" names. It
 * works on its own thread, one intent after another, and reports through notifications.
 */
public class AttachmentUploadService extends IntentService {

    /**
     * Used both to create the channel on Android 8+ and for every notification built here.
     */
    private static final String CHANNEL_ID = "notifications_default";

    @Inject
    AttachmentUploadContract presenter;

    public AttachmentUploadService() {
        super("AttachmentUploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before setService: until injection the presenter field is null.
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
        presenter.setService(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with CHANNEL_ID on Android 8+ needs the channel to exist first; creating an
            // existing channel again changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Default",
                    NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A restarted service can get a null intent, and a missing bundle means there is nothing
        // to send.
        Bundle params = intent == null ? null : intent.getBundleExtra("PARAM_BUNDLE");
        if (params == null) {
            return;
        }
        // Truncated to the low 32 bits, so it can be negative; it is only a per-request
        // notification id.
        int notificationId = (int) System.currentTimeMillis();
        String title = params.getString("PARAM_NOTIF_TITLE");
        String apiTag = params.getString("PARAM_API_TAG");
        JsonObject json = new Gson().fromJson(params.getString("PARAM_JSON_OBJECT"), JsonObject.class);

        // Existing attachments are kept, and new uploads are appended after them, photos first and
        // then docs.
        JsonArray attachments = json.has("attachments") ? json.getAsJsonArray("attachments") : new JsonArray();
        ArrayList<String> paths = new ArrayList<>();
        if (params.getStringArrayList("PARAM_PHOTOS") != null) {
            paths.addAll(params.getStringArrayList("PARAM_PHOTOS"));
        }
        if (params.getStringArrayList("PARAM_DOCS") != null) {
            paths.addAll(params.getStringArrayList("PARAM_DOCS"));
        }
        for (String path : paths) {
            File file = new File(path);
            // Missing paths and directories are skipped without a notification.
            if (!file.isFile()) {
                continue;
            }
            sendNotification(1, notificationId, title, "Uploading " + file.getName());
            // A one-slot array so the anonymous callback can hand its result back to this method.
            final Attachment[] uploaded = new Attachment[1];
            CloudinaryUploader uploader = new CloudinaryUploader(file, "attachments");
            uploader.setListener(new AttachmentCallback() {
                @Override
                public void onAttachment(Attachment attachment) {
                    uploaded[0] = attachment;
                }

                @Override
                public void onFailure(Exception e) {
                    Logger.logError("Upload failed: " + file.getName());
                }
            });
            // The null check right after this relies on upload() finishing and calling the
            // listener before it returns.
            uploader.upload();
            if (uploaded[0] == null) {
                sendNotification(3, notificationId, title, "Error uploading " + file.getName());
                // One failed file stops the whole request, so nothing is sent to the server and
                // earlier uploads stay unreferenced.
                return;
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("format", uploaded[0].getFormat());
            attachment.addProperty("public_id", uploaded[0].getPublic_id());
            attachment.addProperty("url", uploaded[0].getUrl());
            attachment.addProperty("fileName", uploaded[0].getFileName());
            attachments.add(attachment);
        }
        json.add("attachments", attachments);

        // A tag matching none of the three sends nothing and leaves the last "Uploading"
        // notification in place.
        if ("API_UPDATE_HW".equals(apiTag)) {
            presenter.updateHomework(notificationId, json, apiTag, title);
        } else if ("API_CREATE_TUTOR_HW".equals(apiTag)) {
            presenter.createTutorHomework(notificationId, json, apiTag, title);
        } else if ("API_CREATE_FREE_RES_FOLDER".equals(apiTag)) {
            presenter.createFolder(notificationId, json, apiTag, title);
        }
    }

    /**
     * type 1: in progress, 2: done, 3: failed. The same id replaces the earlier notification.
     */
    public void sendNotification(int type, int notificationId, String title, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(type == 1)
                .setAutoCancel(type != 1);
        if (type == 1) {
            // Max and progress of 0 with indeterminate true shows a spinner-style bar instead of a
            // percentage.
            builder.setProgress(0, 0, true);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }

    public void onUploadSuccessTutor() {
        AppConstants.trackEvent(this, "Homework updated tutor");
    }

    public void onUploadSuccess() {
        AppConstants.trackEvent(this, "Homework updated student");
    }

    public void setSmsEnabled(boolean smsEnabled) {
        AppConstants.trackEvent(this, smsEnabled ? "Homework added with SMS" : "Homework added");
    }

    /**
     * parentFolderId is null for a folder at the top.
     */
    public void onFolderCreated(JsonElement parentFolderId) {
        AppConstants.trackEvent(this, "Folder added");
        Logger.log("Folder added under " + parentFolderId);
    }
}
