package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.ui.base.MvpView;

public interface StructuresSettingsView extends MvpView {
    void showStructures(FeeStructureModel feeStructureModel);

    /**
     * Receives the deleted structure's id so the matching row can be removed.
     */
    void onStructureDeleted(int id);

    void showLoadError();
}
