/*
 * Collects a four-character one-time code for the mobile number in the launching intent. It
 * returns the code to the caller as the "param_otp_token" extra with RESULT_OK. onCreate binds the
 * views, injects the presenter and attaches this activity to it, asks the presenter to generate a
 * code, and starts the Play services SMS retriever. Through the OtpView callbacks, setOtpEnabled
 * sets the countdown length, setRetryEnabled runs a once-per-second countdown on a Handler, and
 * setLoading swaps the countdown label for the resend options. A code is either typed into four
 * single-character fields or comes from a local broadcast carrying SMS text, and both paths end in
 * finishWithOtp.
 */
package co.valmera.app.ui.common.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

public class OtpActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, OtpView {

    @BindView(R.id.ll_resend)
    LinearLayout ll_resend;

    @BindView(R.id.ll_retry_sms)
    LinearLayout ll_retry_sms;

    @BindView(R.id.ll_retry_call)
    LinearLayout ll_retry_call;

    @BindView(R.id.textViewSecCounter)
    TextView textViewSecCounter;

    @BindView(R.id.otp_one)
    EditText otp1;

    @BindView(R.id.otp_two)
    EditText otp2;

    @BindView(R.id.otp_three)
    EditText otp3;

    @BindView(R.id.otp_four)
    EditText otp4;

    private String mobileNumber;

    @Inject
    OtpMvpPresenter<OtpView> presenter;

    private final static String TAG = OtpActivity.class.getSimpleName();

    private OtpSmsReceiver otpReceiver;

    /**
     * Holds the most recently scheduled countdown tick, which is replaced on every setRetryEnabled
     * call; onStart, onStop and finishWithOtp act on whichever tick is current.
     */
    Runnable tickRunnable;

    Handler handler;

    /**
     * Each setRetryEnabled call decrements this before scheduling, so a start of 31 shows 30, 29 …
     * 1, and the tick after 1 switches to the resend options.
     */
    private int secondsLeft = 31;

    private IncomingSmsReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Runs before the mobile-number check, so the presenter is attached even when the activity
        // finishes at once; onDestroy detaches it either way.
        injectDependencies();

        if (getIntent() != null && getIntent().getStringExtra("param_mobile") != null) {
            mobileNumber = getIntent().getStringExtra("param_mobile");
            setupViews();

            // Created here and registered in onResume.
            otpReceiver = new OtpSmsReceiver();
            startSmsRetriever();
        } else {
            finish();
        }

    }

    public void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("OTP Verification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //getFocus
        otp1.requestFocus();
        otp1.setCursorVisible(true);

        // Typing a character moves focus to the next field, and emptying a field moves focus back.
        // The first field only moves forward and the last only moves back.
        otp1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otp1.length() != 0) {
                    otp2.requestFocus();
                    otp2.setCursorVisible(true);
                }
            }
        });

        otp2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otp2.length() == 0) {
                    otp1.requestFocus();
                    otp1.setCursorVisible(true);
                } else {
                    otp3.requestFocus();
                    otp3.setCursorVisible(true);
                }
            }
        });

        otp3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otp3.length() == 0) {
                    otp2.requestFocus();
                    otp2.setCursorVisible(true);
                } else {
                    otp4.requestFocus();
                    otp4.setCursorVisible(true);
                }
            }
        });

        otp4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otp4.length() == 0) {
                    otp3.requestFocus();
                    otp3.setCursorVisible(true);
                }
            }
        });

        // The wait label stays until the countdown starts in setRetryEnabled or the code arrives.
        textViewSecCounter.setText(getString(R.string.lbl_plz_wait));
        presenter.generateOtp(mobileNumber);

    }

    /**
     * A tap on any of the four fields returns focus to the first field.
     */
    @OnClick({R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four})
    public void onOtpEditTextClicked() {
        otp1.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Views must be bound and the presenter injected and attached before setupViews, because
     * setupViews uses both the bound fields and presenter.generateOtp.
     */
    public void injectDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.b_done)
    public void onSubmitClicked() {
        // All four fields must hold a character; otherwise only a toast is shown and the activity
        // stays open.
        if (otp1.getText().toString().length() > 0 && otp2.getText().toString().length() > 0 && otp3.getText().toString().length() > 0 && otp4.getText().toString().length() > 0) {
            String otp = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
            if (!otp.isEmpty()) {
                finishWithOtp(otp);
            }
        } else
            showToast("Enter complete Otp !!");
    }

    @OnClick(R.id.ll_retry_sms)
    public void onRetrySmsClicked() {
        textViewSecCounter.setText(getString(R.string.lbl_plz_wait));
        // The false flag selects another SMS; the call variant below passes true.
        presenter.requestOtpOrCall(mobileNumber, false);
    }

    @OnClick(R.id.ll_retry_call)
    public void onRetryCallClicked() {
        textViewSecCounter.setText(getString(R.string.lbl_plz_wait));
        presenter.requestOtpOrCall(mobileNumber, true);
    }

    @Override
    protected void onResume() {
        // Listens on LocalBroadcastManager only, so the sender must broadcast "INTENT_FILTER_SMS"
        // in this process. Broadcasts sent between onPause and onResume are not received.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(otpReceiver, new IntentFilter("INTENT_FILTER_SMS"));
        super.onResume();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(otpReceiver);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posts again the tick that onStop removed, so the countdown carries on after a return.
        if (tickRunnable != null) {
            // Removing the tick before posting keeps a single pending tick, so a restart does not
            // make the countdown run twice as fast.
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (tickRunnable != null) handler.removeCallbacks(tickRunnable);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        // Unregistered only when it was assigned.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean permissionGranted) {
        if (!permissionGranted) {
            showInfo(getString(R.string.sms_permission_alert));
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result.
     */
    @Override
    public void clearOtpFields() {
        showToast(getString(R.string.otp_generate_error));
        finish();
    }

    private void finishWithOtp(String otp) {
        // Drops the pending countdown tick so the label and resend options are not touched after
        // the result is set.
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
        hideKeyboard();
        Bundle bundle = new Bundle();
        bundle.putString("param_otp_token", otp);

        Intent intent = new Intent();
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each tick that is not at zero calls this method again. Every call decrements secondsLeft,
     * creates a new Handler and posts a new tick one second later, which builds a one-second
     * chain. The chain stops when secondsLeft reaches zero, or once fillOtpFromSms has put "OTP
     * Received" in the label.
     */
    @Override
    public void setRetryEnabled(boolean isGetCallVisible) {
        secondsLeft--;
        handler = new Handler();
        // counts down once per second until the OTP arrives or the time runs out
        tickRunnable = () -> {
            // The label text is what stops the countdown after an SMS code has filled the fields.
            if (!String.valueOf(textViewSecCounter.getText()).contains("OTP Received")) {
                if (secondsLeft == 0) {
                    setLoading(true);
                } else {
                    // isGetCallVisible picks the label prefix, call or SMS. The seconds come after
                    // it, formatted through CommonUtils.padTwoDigits.
                    if (isGetCallVisible) textViewSecCounter.setText(  String.format("%s%s",  getString(R.string.str_waiting_call),  CommonUtils.padTwoDigits(String.valueOf(secondsLeft))));
                    else textViewSecCounter.setText(String.format("%s%s",  getString(R.string.str_waiting_otp),  CommonUtils.padTwoDigits(String.valueOf(secondsLeft))));
                    setRetryEnabled(isGetCallVisible);
                }
            }
        };
        handler.postDelayed(tickRunnable, 1000);
    }

    @Override
    public String getCountryCode() {
        return CommonUtils.getCountryCallingCode(this);
    }

    @Override
    public void setLoading(boolean enabled) {
        if (enabled) {
            ll_resend.setVisibility(View.VISIBLE);
            textViewSecCounter.setVisibility(View.GONE);
        } else {
            ll_resend.setVisibility(View.GONE);
            textViewSecCounter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOtpEnabled(boolean enabled) {
        // 61 gives a 60-second countdown and 31 a 30-second one, because setRetryEnabled
        // decrements before the first display.
        if (enabled) secondsLeft = 61;
        else secondsLeft = 31;
    }

    /**
     * Reads characters 0 to 3, so data must hold at least four. Setting the fields fires the focus
     * watchers above. The full data string, not just the four characters, becomes the returned
     * token.
     */
    private void fillOtpFromSms(String data) {
        otp1.setText(String.valueOf(data.charAt(0)));
        otp2.setText(String.valueOf(data.charAt(1)));
        otp3.setText(String.valueOf(data.charAt(2)));
        otp4.setText(String.valueOf(data.charAt(3)));
        textViewSecCounter.setText("OTP Received\nVerifying...");
        finishWithOtp(data);
    }

    private void startSmsRetriever() {

        // Success and failure are only logged. Codes reach this activity through otpReceiver's
        // local broadcast.
        Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e("SMS", "success");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("SMS", "failure");
            }
        });
    }

    /**
     * Expects the SMS text in the "PARAM_SMS" extra. Without it, the user is prompted to type the
     * code.
     */
    private class OtpSmsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("PARAM_SMS")) {
                fillOtpFromSms(intent.getStringExtra("PARAM_SMS"));
            } else {
                showMessage("Please enter the OTP");
            }
        }
    }

    /**
     * Rebuilds the SMS parts from the "pdus" extra. For each part whose originating address
     * contains "CLASSP", it passes the first four characters of the first part's body to the
     * activity held in the activity field.
     */
    class IncomingSmsReceiver extends BroadcastReceiver {
        OtpActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] message = null;
            if (bundle != null) {
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    // The array has one slot per PDU, and each is parsed with
                    // SmsMessage.createFromPdu as the loop reaches it.
                    message = new SmsMessage[pdus.length];
                    for (int i = 0; i < message.length; i++) {
                        message[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String address = message[i].getOriginatingAddress();
                        if (address.contains("CLASSP")) {
                            String otp = message[0].getMessageBody().substring(0, 4);
                            activity.fillOtpFromSms(otp);
                        }
                    }
                }
            }
        }
    }
}
