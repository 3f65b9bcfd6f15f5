/*
 * Stand-in for com.razorpay:checkout's PaymentResultListener, implemented by the activity that
 * opens the Checkout.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
