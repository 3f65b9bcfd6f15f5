package co.valmera.app.ui.tutor.feemanagement.settings;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

public interface PaymentSettingsPresenter<V extends MvpView> extends MvpPresenter<V> {
    boolean isAccountVerified();

    /**
     * Used by the activity to decide whether the caretaker row is shown.
     */
    int getLoggedInTutorId();

    /**
     * Loads the fee settings into PaymentSettingsView.onFeeSettingsLoaded. A tutor id of -1 is sent
     * as none.
     */
    void fetchFeeSettings(int caretakerTutorId);

    int getStoredTutorId();
}
