package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks for a caretaker list, split between the first load and a refresh.
 */
public interface CaretakerSettingsView extends MvpView {

    void onCaretakersLoaded(GetCaretakersModel caretakersModel);

    void onCaretakersRefreshed(GetCaretakersModel caretakersModel);

}
