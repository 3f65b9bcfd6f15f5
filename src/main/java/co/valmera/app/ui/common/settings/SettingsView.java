package co.valmera.app.ui.common.settings;

import co.valmera.app.ui.base.MvpView;

public interface SettingsView extends MvpView {

    /**
     * Shows the stored settings again (after a change the server refused).
     */
    void showSettings();

    /**
     * Logged out: back to the launcher.
     */
    void openStartScreen();
}
