package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.ui.base.MvpView;

public interface StructureInstallmentsView extends MvpView {

    /**
     * Called after the structure was created or updated, with the structure as saved.
     */
    void onStructureSaved(FeeStructure feeStructure);
}
