package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import co.valmera.app.ui.base.MvpPresenter;

public interface StructuresSettingsPresenter<V extends StructuresSettingsView> extends MvpPresenter<V> {

    /**
     * Loads the structure list. A tutor id of -1 sends no caretaker id.
     */
    void fetchFeeStructures(int caretakerPermissionTutorId);

    void deleteStructure(int id, int caretakerPermissionTutorId);

    int getStoredTutorId();
}
