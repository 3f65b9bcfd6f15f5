/*
 * Stand-in for com.razorpay:checkout's Checkout (billing). No payment is ever taken: open()
 * answers the activity (a PaymentResultListener) on the main thread that the payment failed. Only
 * a test can make the next payment succeed, by calling approveNextPaymentForTest itself.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 2;

    private static String approvedPaymentId;

    /**
     * For tests only: the next open() reports success with this payment id, once.
     */
    public static synchronized void approveNextPaymentForTest(String paymentId) {
        approvedPaymentId = paymentId;
    }

    private static synchronized String takeApprovedPaymentId() {
        String paymentId = approvedPaymentId;
        approvedPaymentId = null;
        return paymentId;
    }

    public static void preload(Context context) {
    }

    public void setImage(int drawable) {
    }

    public void setFullScreenDisable(boolean disable) {
    }

    public void open(final Activity activity, JSONObject options) {
        Log.i("Checkout", "payment asked for: " + options);
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = takeApprovedPaymentId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(NETWORK_ERROR, "Payment could not be completed");
            }
        });
    }
}
