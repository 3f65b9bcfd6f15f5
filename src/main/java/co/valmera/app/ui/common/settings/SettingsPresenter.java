package co.valmera.app.ui.common.settings;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * SMS and email alerts are the user's settings on the server; sound and vibration of the
 * notifications stay on the device.
 */
public interface SettingsPresenter<V extends SettingsView> extends MvpPresenter<V> {

    boolean isSmsOn();

    boolean isEmailOn();

    boolean isSoundEnabled();

    boolean isVibrateEnabled();

    void setSoundEnabled(boolean enabled);

    void setVibrateEnabled(boolean enabled);

    void setSmsOn(boolean on);

    void setEmailOn(boolean on);

    void logout();
}
