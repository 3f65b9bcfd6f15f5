/*
 * Runs announcement sends as a started service. Each start command injects the presenter, links it
 * back to this service, and hands the intent's bundle and the start id to an AnnouncementSendTask
 * on the thread-pool executor. As the task's listener, the service forwards single- and
 * multi-batch send requests to the presenter, compresses files and stops itself when told a send
 * is complete. The presenter calls onFilesUploaded to draw one notification per send, keyed by its
 * id, and calls the tracking methods to log analytics events.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.component.DaggerServiceComponent;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class SendNewNoticeService extends Service implements AnnouncementSendTask.SendListener {

    public static final String TAG = SendNewNoticeService.class.getSimpleName();

    @Inject
    SendNoticeView presenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service that the system recreates can receive a null intent; there is nothing
        // to send, so this start is stopped and not restarted.
        if (intent == null) {
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }
        // On API 26 and later, notifications need their channel to exist; the id created here must
        // equal the one the builder uses in onFilesUploaded.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // Injection must come before setService, otherwise presenter is still null.
        setupComponent();
        presenter.setService(this);
        // The start id travels in arg1 and the send arguments travel in the message data.
        Message msg = new Message();
        msg.arg1 = startId;
        msg.setData(intent.getBundleExtra("param_bundle"));
        AnnouncementSendTask sendTask = new AnnouncementSendTask();
        sendTask.setListener(this);
        sendTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msg);

        // START_STICKY asks the system to recreate the service if it is killed; the recreated
        // start may carry the null intent handled above.
        return Service.START_STICKY;
    }

    private void setupComponent() {
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .appComponent(((ValmeraApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @TargetApi(26)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String channelId = "notifications_default";
        NotificationChannel notificationChannel = new NotificationChannel(
                channelId,
                "Default",
                NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);

        notificationChannel.enableVibration(true);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        notificationChannel.setVibrationPattern(new long[]{
                500, 500, 500, 500
        });

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Status 1 shows an ongoing progress notification with no fixed percentage, 2 a finished one
     * and 3 an error, the last two cancelled on tap; all use popId, so each state replaces the
     * previous one.
     */
    @Override
    public void onFilesUploaded(boolean isAttachment, int status, int popId, BatchBaseModel batchDetail, ArrayList<BatchBaseModel> batches, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notifications_default");
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

            if (status == 1) {

                // Uploading in progress
                if (isAttachment) {
                    // With attachments, the count is one past those already in array out of all
                    // photos and docs; e.g. 2 done of 3 photos and 1 doc shows 3/4.
                    String current = String.valueOf(array.size() + 1);
                    String max = String.valueOf(photosUri.size() + docsUri.size());
                    style.bigText(getString(R.string.txt_uploading) + " " + current + "/" + max + " - '" + notice + "'");
                } else {
                    style.bigText("Sending announcement - '" + notice + "'");
                }

                builder.setSmallIcon(android.R.drawable.stat_sys_upload);
                builder.setProgress(0, 0, true);
                builder.setAutoCancel(false);

            } else if (status == 2) {

                // Uploading complete
                style.bigText(getString(R.string.txt_uploaded) + " - '" + notice + "'");
                builder.setSmallIcon(android.R.drawable.stat_sys_upload_done);
                builder.setAutoCancel(true);

            } else if (status == 3) {

                // Uploading failed
                style.bigText(getString(R.string.txt_uploading_error) + " - '" + notice + "'");
                builder.setSmallIcon(android.R.drawable.stat_notify_error);
                builder.setAutoCancel(true);
            }

            builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            // 2 is the maximum compat priority, which sets prominence on versions that have no
            // channels.
            builder.setPriority(2);
            builder.setWhen(0);
            builder.setContentTitle("Announcements");
            builder.setStyle(style);

            notificationManager.notify(popId, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * stopSelf with a start id stops the service only if no newer start command has arrived, so
     * overlapping sends keep it running.
     */
    @Override
    public void onSendComplete(int startId) {
        stopSelf(startId);
    }

    @Override
    public void onBatchSend(int popId, BatchBaseModel batchDetail, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS) {
        presenter.sendSingleNotice(popId, batchDetail, photosUri, docsUri, notice, array, sendSMS);
    }

    @Override
    public void onBatchesSend(int popId, ArrayList<BatchBaseModel> batches, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS) {
        presenter.sendMultipleNotices(popId, batches, photosUri, docsUri, notice, array, sendSMS);
    }

    @Override
    public File compressFile(File srcFile) {
        return CommonUtils.compressFile(this, srcFile);
    }

    /**
     * presenter is null if the service is destroyed before any start command injected it.
     */
    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();

        super.onDestroy();
    }

    /**
     * The CleverTap event is pushed only when an instance is available; the first logEvent always
     * runs, and non-SMS sends log two more events.
     */
    public void trackAnnouncementAdd(boolean sendSms) {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Announcement Add");

        AppConstants.logEvent("Announcement Add");
        if(!sendSms) {
            AppConstants.logEvent("Announcement add non sms");
            AppConstants.logEvent(this, "Announcement add non sms");
        }
    }

    /**
     * Same pattern as trackAnnouncementAdd, with the multi-batch event names.
     */
    public void trackMultiAnnouncementAdd(boolean sendSms) {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Multi Announcement Add");

        AppConstants.logEvent("Multi Announcement Add");
        if(!sendSms) {
            AppConstants.logEvent("Multi Announcement add non sms");
            AppConstants.logEvent(this, "Multi Announcement add non sms");
        }
    }
}
