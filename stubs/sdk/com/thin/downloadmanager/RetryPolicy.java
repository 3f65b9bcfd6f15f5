/*
 * Stand-in for com.thin.downloadmanager.RetryPolicy (ThinDownloadManager 1.4, not served by Maven
 * Central): the timeout of the next attempt and whether another attempt may be made.
 */
package com.thin.downloadmanager;

public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    float getBackOffMultiplier();

    void retry() throws RetryError;
}
