/*
 * Stand-in for com.thin.downloadmanager.RetryError (ThinDownloadManager 1.4, not served by Maven
 * Central): thrown by RetryPolicy.retry() once no attempt is left.
 */
package com.thin.downloadmanager;

public class RetryError extends Exception {

    public RetryError() {
        super("Maximum retry exceeded");
    }
}
