/*
 * Runs one receipt download per task from a Message that carries the service startId in arg1 and
 * the download URL in its Bundle. If the URL is missing, processMessages reports a failure through
 * the callback. Otherwise it asks the callback for a destination file, posts the downloading state
 * and queues a DownloadRequest on AttachmentDownloader's shared download manager. The manager's
 * listener later posts the downloaded or failed state, while onTaskFinished is reported as soon as
 * the request is queued. setListener must be called before execution, because the callback is
 * dereferenced without a null check on these paths.
 */
package co.valmera.app.ui.tutor.feemanagement.downloadreceipt;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import co.valmera.app.utils.AttachmentDownloader;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;

import java.io.File;

public class ReceiptDownloadTask extends AsyncTask<Message, Void, Void> {
    private DownloadCallback listener;

    @Override
    protected Void doInBackground(Message... messages) {
        return processMessages(messages);
    }

    void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    protected Void processMessages(Message... msgs) {
        // Only the first Message is read; the service passes exactly one.
        Message msg = msgs[0];
        int id = msg.arg1;
        Bundle intentBundle = msg.getData();
        if (intentBundle != null) {
            String downloadUrl = intentBundle.getString("param_download_url");
            if (downloadUrl != null) {
                downloadFile(id, downloadUrl);
            } else {
                listener.updateNotification(3, id, null,
                        -1, -1);
            }
        }
        if (listener != null) {
            listener.onTaskFinished(msg.arg1);
        }
        return null;
    }

    private void downloadFile(final int id, String downloadUrl) {
        final File file = listener.getReceiptFile(downloadUrl);
        listener.updateNotification(1, id, file, -1, -1);
        // The destination URI is built from the file's absolute path, so the manager writes to the
        // same file the notifications name and the completed notification opens.
        DownloadRequest downloadRequest = new DownloadRequest(Uri.parse(downloadUrl))
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(Uri.parse(file.getAbsolutePath()))
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onProgress(int i, long l, long l1, int i11) {

                    }

                    @Override
                    public void onDownloadComplete(int i) {
                        listener.updateNotification(2, id, file, -1, -1);
                    }

                    @Override
                    public void onDownloadFailed(int s, int i, String s1) {
                        listener.updateNotification(3, id, file, -1, -1);
                    }
                });
        AttachmentDownloader.getInstance().getDownloadManager().add(downloadRequest);
    }

    public interface DownloadCallback {
        File getReceiptFile(final String url);

        void onTaskFinished(int startId);

        // downloadStatus: 1 downloading, 2 downloaded, 3 failed
        void updateNotification(int downloadStatus, int id, File attachFile, long downloadedBytes, long
                totalBytes);
    }

}
