/*
 * Stand-in for com.thin.downloadmanager.ThinDownloadManager (ThinDownloadManager 1.4, not served by
 * Maven Central). add() queues the request; a worker thread fetches it over HTTP into the
 * destination file, retrying timeouts as the request's RetryPolicy allows, and the listener hears
 * progress, completion or failure on the main thread. A failed download leaves no file behind.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    private static final int ERROR_FILE_ERROR = 1001;
    private static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    private static final int ERROR_HTTP_DATA_ERROR = 1004;
    private static final int ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES = 1005;
    private static final int ERROR_DOWNLOAD_FAILED = 1008;
    private static final int BUFFER_SIZE = 4096;

    private final AtomicInteger sequence = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "ThinDownloadManager");
        thread.setDaemon(true);
        return thread;
    });

    public ThinDownloadManager() {
    }

    public int add(DownloadRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }
        int id = sequence.incrementAndGet();
        request.setDownloadId(id);
        executor.execute(() -> download(request));
        return id;
    }

    private void download(DownloadRequest request) {
        if (request.getDestinationURI() == null || request.getDestinationURI().getPath() == null) {
            fail(request, ERROR_FILE_ERROR, "No destination file", null);
            return;
        }
        File destination = new File(request.getDestinationURI().getPath());
        RetryPolicy retryPolicy = request.getRetryPolicy();
        while (true) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
                connection.setInstanceFollowRedirects(true);
                connection.setConnectTimeout(retryPolicy.getCurrentTimeout());
                connection.setReadTimeout(retryPolicy.getCurrentTimeout());
                int code = connection.getResponseCode();
                // Every code but 200 fails here as an unhandled response, whereas
                // ThinDownloadManager follows redirect codes itself up to a limit; this shows
                // where HttpURLConnection does not follow a redirect, such as one between http and
                // https, so the 3xx arrives here and the download fails.
                if (code != HttpURLConnection.HTTP_OK) {
                    fail(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + code + " message:" + connection.getResponseMessage(), destination);
                    return;
                }
                transfer(request, connection, destination);
                return;
            } catch (SocketTimeoutException e) {
                try {
                    retryPolicy.retry();
                } catch (RetryError retryError) {
                    fail(request, ERROR_CONNECTION_TIMEOUT_AFTER_RETRIES, "Connection time out after maximum retires attempted", destination);
                    return;
                }
            } catch (IOException e) {
                fail(request, ERROR_DOWNLOAD_FAILED, "Trouble with low-level sockets: " + e.getMessage(), destination);
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private void transfer(DownloadRequest request, HttpURLConnection connection, File destination) throws IOException {
        long totalBytes = connection.getContentLengthLong();
        File parent = destination.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            fail(request, ERROR_FILE_ERROR, "Cannot create folder " + parent, null);
            return;
        }
        long downloadedBytes = 0;
        int lastProgress = -1;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while (true) {
                try {
                    read = in.read(buffer);
                } catch (IOException e) {
                    fail(request, ERROR_HTTP_DATA_ERROR, "IOException when reading download response", destination);
                    return;
                }
                if (read == -1) break;
                out.write(buffer, 0, read);
                downloadedBytes += read;
                int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : -1;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    final long done = downloadedBytes;
                    final int percent = progress;
                    post(request, listener -> listener.onProgress(request.getDownloadId(), totalBytes, done, percent));
                }
            }
        } catch (IOException e) {
            fail(request, ERROR_FILE_ERROR, "Error in writing download contents", destination);
            return;
        }
        post(request, listener -> listener.onDownloadComplete(request.getDownloadId()));
    }

    private void fail(DownloadRequest request, int errorCode, String message, File partialFile) {
        if (partialFile != null && partialFile.exists()) {
            partialFile.delete();
        }
        post(request, listener -> listener.onDownloadFailed(request.getDownloadId(), errorCode, message));
    }

    private void post(DownloadRequest request, Callback callback) {
        DownloadStatusListener listener = request.getDownloadListener();
        if (listener != null) {
            mainHandler.post(() -> callback.call(listener));
        }
    }

    private interface Callback {
        void call(DownloadStatusListener listener);
    }
}
