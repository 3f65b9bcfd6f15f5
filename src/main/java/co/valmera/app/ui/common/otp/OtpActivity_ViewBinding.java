/*
 * Wires an OtpActivity's views to its fields and click handlers through ButterKnife. The
 * constructor looks up each required view in the source tree, casts it into the matching activity
 * field, and attaches a debouncing click listener that calls one of the activity's handlers. The
 * private View fields keep every view that got a listener so that unbind can detach it later.
 * unbind may run only once: it clears the activity's fields and listeners, and a second call
 * throws.
 */
package co.valmera.app.ui.common.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class OtpActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * first.
   */
  private OtpActivity target;

  /**
   * These View fields keep each view that got a click listener, so unbind can remove the listener
   * even after the activity's own field is nulled.
   */
  private View otpOneView;

  private View otpTwoView;

  private View otpThreeView;

  private View otpFourView;

  private View retrySmsView;

  private View retryCallView;

  private View doneView;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if otp_one is absent from source, using the string in its message;
    // castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.otp_one, "field 'otp1' and method 'onOtpEditTextClicked'");
    target.otp1 = Utils.castView(view, R.id.otp_one, "field 'otp1'", EditText.class);
    otpOneView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtpEditTextClicked();
      }
    });
    // All four OTP boxes call the same onOtpEditTextClicked, so the handler cannot tell which box
    // was tapped.
    view = Utils.findRequiredView(source, R.id.otp_two, "field 'otp2' and method 'onOtpEditTextClicked'");
    target.otp2 = Utils.castView(view, R.id.otp_two, "field 'otp2'", EditText.class);
    otpTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtpEditTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_three, "field 'otp3' and method 'onOtpEditTextClicked'");
    target.otp3 = Utils.castView(view, R.id.otp_three, "field 'otp3'", EditText.class);
    otpThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtpEditTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_four, "field 'otp4' and method 'onOtpEditTextClicked'");
    target.otp4 = Utils.castView(view, R.id.otp_four, "field 'otp4'", EditText.class);
    otpFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtpEditTextClicked();
      }
    });
    // These two views get no listener, so they need no View field for cleanup.
    target.textViewSecCounter = Utils.findRequiredViewAsType(source, R.id.textViewSecCounter, "field 'textViewSecCounter'", TextView.class);
    target.ll_resend = Utils.findRequiredViewAsType(source, R.id.ll_resend, "field 'll_resend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_retry_sms, "field 'll_retry_sms' and method 'onRetrySmsClicked'");
    target.ll_retry_sms = Utils.castView(view, R.id.ll_retry_sms, "field 'll_retry_sms'", LinearLayout.class);
    retrySmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetrySmsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retry_call, "field 'll_retry_call' and method 'onRetryCallClicked'");
    target.ll_retry_call = Utils.castView(view, R.id.ll_retry_call, "field 'll_retry_call'", LinearLayout.class);
    retryCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryCallClicked();
      }
    });
    // b_done is bound to no activity field; only its listener is attached, kept through doneView.
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onSubmitClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is nulled; the null check
    // makes a second unbind throw IllegalStateException.
    OtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.textViewSecCounter = null;
    target.ll_resend = null;
    target.ll_retry_sms = null;
    target.ll_retry_call = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    otpOneView.setOnClickListener(null);
    otpOneView = null;
    otpTwoView.setOnClickListener(null);
    otpTwoView = null;
    otpThreeView.setOnClickListener(null);
    otpThreeView = null;
    otpFourView.setOnClickListener(null);
    otpFourView = null;
    retrySmsView.setOnClickListener(null);
    retrySmsView = null;
    retryCallView.setOnClickListener(null);
    retryCallView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
