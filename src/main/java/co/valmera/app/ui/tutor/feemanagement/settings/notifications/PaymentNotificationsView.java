package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import co.valmera.app.ui.base.MvpView;

public interface PaymentNotificationsView extends MvpView {

    /**
     * Called by the presenter after a successful update, only while the view is attached.
     */
    void onSettingsUpdated();
}
