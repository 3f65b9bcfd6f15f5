/*
 * Presenter contract: submitSettings saves settings for a tutor id, and getStoredTutorId supplies
 * that id.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.ui.base.MvpPresenter;

public interface TaxDetailsPresenter<V extends TaxDetailsView> extends MvpPresenter<V> {
    void submitSettings(FeeSettings feeSettings, int tutorId);

    int getStoredTutorId();
}
