package co.valmera.app.ui.common.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS that the retriever started by OtpActivity read, and hands the four-digit code in
 * it to OtpActivity through the local broadcast "INTENT_FILTER_SMS" ("PARAM_SMS"). Without a code
 * (a timeout, or a message holding none) the broadcast goes without it, and the screen asks for the
 * OTP to be typed.
 */
public class OtpSmsRetrievedReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        Intent toScreen = new Intent("INTENT_FILTER_SMS");
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Matcher code = CODE.matcher(String.valueOf(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)));
            if (code.find()) {
                toScreen.putExtra("PARAM_SMS", code.group());
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(toScreen);
    }
}
