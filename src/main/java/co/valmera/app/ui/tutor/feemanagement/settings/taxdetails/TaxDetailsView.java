package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.ui.base.MvpView;

public interface TaxDetailsView extends MvpView {
    /**
     * Called only after a successful save, with the settings that were sent.
     */
    void onSettingsUpdated(FeeSettings feeSettings);
}
