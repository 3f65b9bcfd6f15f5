/*
 * Stand-in for com.thin.downloadmanager.DownloadStatusListener (ThinDownloadManager 1.4, not
 * served by Maven Central). Called on the main thread.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
