package co.valmera.app.utils;

import android.content.Context;
import android.net.Uri;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

/**
 * Where downloaded attachments live and the one download manager that fetches them. An attachment
 * is kept under the app's external files folder, in a folder named by the caller (chat files in
 * "Doodling", receipts in "Receipts"), under the last segment of its URL.
 */
public class AttachmentDownloader {

    private static AttachmentDownloader instance;

    private ThinDownloadManager downloadManager;

    private AttachmentDownloader() {
    }

    public static synchronized AttachmentDownloader getInstance() {
        if (instance == null) {
            instance = new AttachmentDownloader();
        }
        return instance;
    }

    public synchronized ThinDownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager();
        }
        return downloadManager;
    }

    private static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public static File getAttachmentFile(Context context, Attachment attachment, String location) {
        return new File(new File(context.getExternalFilesDir(null), location), getFileName(attachment.getUrl()));
    }

    /**
     * The file of a chat attachment, which the doodle screen also edits in place.
     */
    public static File getDoodlingFile(Context context, Attachment attachment) {
        return getAttachmentFile(context, attachment, "Doodling");
    }

    public static File getReceiptFile(Context context, String downloadUrl) {
        return new File(new File(context.getExternalFilesDir(null), "Receipts"), getFileName(downloadUrl));
    }

    public static boolean isDownloaded(Context context, Attachment attachment, String location) {
        return getAttachmentFile(context, attachment, location).exists();
    }

    /**
     * Downloads the attachment to getAttachmentFile. The callback hears the file's path or the
     * error on the main thread.
     */
    public static void download(Context context, Attachment attachment, String location, final TextCallback callback) {
        final File file = getAttachmentFile(context, attachment, location);
        DownloadRequest request = new DownloadRequest(Uri.parse(attachment.getUrl()))
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(Uri.parse(file.getAbsolutePath()))
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        callback.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        callback.onError(errorMessage);
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
        getInstance().getDownloadManager().add(request);
    }

    public static void downloadAttachment(Context context, Attachment attachment, String location, TextCallback callback) {
        download(context, attachment, location, callback);
    }
}
