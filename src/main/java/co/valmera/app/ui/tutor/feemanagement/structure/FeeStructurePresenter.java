/*
 * Declares the presenter calls this screen makes: batch names for display, loading batches by
 * tutor id, and reading the stored tutor id.
 */
package co.valmera.app.ui.tutor.feemanagement.structure;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface FeeStructurePresenter<V extends FeeStructureView> extends MvpPresenter<V> {

    String getBatchNames(ArrayList<BatchBaseModel> selectedBatches);

    void loadBatches(int caretakerTutorId);

    int getStoredTutorId();
}
