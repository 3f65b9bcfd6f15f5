package co.valmera.app.ui.common.otp;

import co.valmera.app.ui.base.MvpView;

public interface OtpMvpView extends MvpView {
    void setRetryEnabled(boolean visibility);

    void setLoading(boolean isLoading);

    void setOtpEnabled(boolean enabled);

    void clearOtpFields();

    /**
     * Presenters pass this value to Integer.parseInt, so it must be digits.
     */
    String getCountryCode();
}
