/*
 * Declares the two caretaker list loads, one for each screen mode, that CaretakerSettingsActivity
 * calls.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import co.valmera.app.ui.base.MvpPresenter;

public interface CaretakerSettingsPresenter<V extends CaretakerSettingsView> extends MvpPresenter<V> {
    void loadCaretakers();

    void loadEnquiryCaretakers();
}
