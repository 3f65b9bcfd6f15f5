package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import co.valmera.app.ui.base.MvpPresenter;

public interface CaretakerSettingsPresenter<V extends CaretakerView> extends MvpPresenter<V> {
    /**
     * Delivers results through onCaretakersLoaded.
     */
    void loadCaretakers();

    /**
     * Delivers results through onCaretakersRefreshed.
     */
    void loadEnquiryCaretakers();
}
