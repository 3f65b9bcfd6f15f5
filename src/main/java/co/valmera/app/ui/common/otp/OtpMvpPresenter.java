package co.valmera.app.ui.common.otp;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

public interface OtpMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    // Requests a new OTP by SMS for the given number.
    void generateOtp(String universityId);

    /**
     * With isCall true, retryVoice is true in the request; otherwise the retry is by SMS.
     */
    void requestOtpOrCall(String mobile, boolean isCall);
}
