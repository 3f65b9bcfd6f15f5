package co.valmera.app.ui.common.otp;

import co.valmera.app.ui.base.MvpView;

public interface OtpView extends MvpView {
    void setRetryEnabled(boolean visibility);

    void setLoading(boolean isLoading);

    void setOtpEnabled(boolean enabled);

    void clearOtpFields();

    /**
     * Presenters pass this value to Integer.parseInt, so it must be digits.
     */
    String getCountryCode();

    /**
     * The text of a string resource (the activity's own getString).
     */
    String getString(int resId);
}
