/*
 * Runs receipt download requests as a started service and reports their progress in a
 * notification. Each onStartCommand puts the startId and the intent's "param_bundle" extra into a
 * Message and runs a new ReceiptDownloadTask, with this service as its callback. The task asks
 * back for the destination file through getReceiptFile and posts the downloading, downloaded or
 * failed state through updateNotification. It then calls onTaskFinished so the service can stop
 * for that startId. On Android O and above the "notifications_default" channel is created before
 * any notification is posted.
 */
package co.valmera.app.ui.tutor.feemanagement.downloadreceipt;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.FileUtils;
import co.valmera.zenith.R;

import java.io.File;

public class DownloadPaymentReceiptService extends Service implements ReceiptDownloadTask.DownloadCallback {

    public static final String TAG = DownloadPaymentReceiptService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A sticky restart brings no request to download, so there is nothing to run.
            stopSelf(startId);
            return Service.START_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // The startId travels in arg1 so the task can use it both as the notification id and for
        // stopSelf. If the "param_bundle" extra is missing, Message.getData on the task side
        // lazily returns an empty Bundle, so the missing URL ends in the failure notification.
        Message msg = new Message();
        msg.arg1 = startId;
        msg.setData(intent.getBundleExtra("param_bundle"));
        ReceiptDownloadTask receiptDownloadTask = new ReceiptDownloadTask();
        receiptDownloadTask.setListener(this);
        // THREAD_POOL_EXECUTOR lets several start requests run side by side instead of queuing
        // behind each other on AsyncTask's default serial executor.
        receiptDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, msg);
        // After the process is killed the system may restart the service with a null intent, which
        // the null check above handles.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskFinished(int startId) {
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds a new notification for the given state and posts it under id, which the task sets to
     * the startId. The downloading, downloaded and failed states of one request therefore replace
     * each other in a single notification. Any exception while building or posting is printed and
     * swallowed, so a notification problem does not reach the task.
     */
    @Override
    public void updateNotification(int downloadStatus, int id, File attachFile, long
            downloadedBytes, long totalBytes) {
        try {
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This channel ID must match the one created in createNotificationChannel, or on
            // Android O and above the notification is not shown.
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this, "notifications_default");
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            if (downloadStatus == 1) {
                if (attachFile != null)
                    bigTextStyle.bigText(getString(R.string.txt_downloading) + " \"" + attachFile.getName() + "\"");
                else
                    bigTextStyle.bigText(getString(R.string.txt_downloading));

                // A byte count of -1 means the size is unknown and gives an indeterminate bar.
                // Every call from ReceiptDownloadTask passes -1, so those calls always show the
                // indeterminate bar.
                if (downloadedBytes != -1 && totalBytes != -1)
                    notiBuilder.setProgress((int) downloadedBytes, (int) totalBytes, false);
                else
                    notiBuilder.setProgress(0, 0, true);

                notiBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
                notiBuilder.setAutoCancel(false);
            } else if (downloadStatus == 2) {
                if (attachFile != null)
                    bigTextStyle.bigText(getString(R.string.txt_downloaded) + " \"" + attachFile.getName() + "\"");
                else
                    bigTextStyle.bigText(getString(R.string.txt_downloaded));

                notiBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                notiBuilder.setAutoCancel(true);
                if (attachFile != null) {
                    Intent intent = FileUtils.getOpenFileIntent(this, attachFile);
                    // getOpenFileIntent may return null, in which case the notification has no tap
                    // action. The request code taken from the current time differs between calls,
                    // so FLAG_UPDATE_CURRENT does not overwrite a PendingIntent already held by
                    // another notification with an equal intent.
                    if (intent != null)
                        notiBuilder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else if (downloadStatus == 3) {
                if (attachFile != null) {
                    bigTextStyle.bigText(getString(R.string.txt_downloading_error) + " \"" + attachFile.getName() + "\"");
                } else {
                    bigTextStyle.bigText(getString(R.string.txt_downloading_error));
                }
                notiBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                notiBuilder.setAutoCancel(true);
            }
            notiBuilder.setColor(ContextCompat.getColor(this, R.color
                    .colorPrimary));
            notiBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notiBuilder.setWhen(0);
            notiBuilder.setContentTitle("Payments");
            notiBuilder.setStyle(bigTextStyle);
            mNotifyMgr.notify(id, notiBuilder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public File getReceiptFile(final String downloadUrl) {
        return AttachmentDownloader.getReceiptFile(this, downloadUrl);
    }

    @TargetApi(26)
    private void createNotificationChannel() {
        // Android 'Oreo' requires creation of notification channel
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String channelID = "notifications_default";
        CharSequence channelName = "Default";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel mDefaultLabChannel = new NotificationChannel(channelID, channelName, importance);
        mDefaultLabChannel.enableLights(true);
        mDefaultLabChannel.setLightColor(Color.BLUE);
        mDefaultLabChannel.enableVibration(true);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        mDefaultLabChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        // Android reads the pattern as alternating off and on durations in milliseconds, starting
        // with an off delay.
        mDefaultLabChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
        mNotificationManager.createNotificationChannel(mDefaultLabChannel);
    }
}
