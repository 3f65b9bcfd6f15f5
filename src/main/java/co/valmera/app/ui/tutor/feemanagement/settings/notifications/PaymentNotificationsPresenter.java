package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.ui.base.MvpPresenter;

public interface PaymentNotificationsPresenter<V extends PaymentNotificationsView> extends MvpPresenter<V> {

    /**
     * A tutorId of -1 is sent as no caretaker tutor.
     */
    void updateSettings(FeeSettings feeSettings, int tutorId);

    int getStoredTutorId();
}
