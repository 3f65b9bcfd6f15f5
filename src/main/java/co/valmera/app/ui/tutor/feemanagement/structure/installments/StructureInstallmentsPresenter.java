package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * Saves a fee structure with its instalments. A caretakerTutorId of -1 is sent as none.
 */
public interface StructureInstallmentsPresenter<V extends StructureInstallmentsView> extends MvpPresenter<V> {

    void createFeeStructure(FeeStructure feeStructure, int caretakerTutorId);

    void updateFeeStructure(FeeStructure feeStructure, boolean autoStructureChanged, int caretakerTutorId);

    int getStoredTutorId();
}
