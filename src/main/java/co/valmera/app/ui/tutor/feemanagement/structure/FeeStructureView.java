package co.valmera.app.ui.tutor.feemanagement.structure;

import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.ui.base.MvpView;

public interface FeeStructureView extends MvpView {

    /**
     * Delivered on the UI thread once batches load; the activity then opens the selector.
     */
    void onBatchesFetched(GetBatchesModel.BatchesModel batchesModel);

    /**
     * The tax percent is known (getTaxPercent() is no longer -1).
     */
    void onTaxAmountAvailable();
}
