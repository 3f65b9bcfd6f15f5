package co.valmera.app.ui.student.home.batcheslist;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Batch-list operations: load batches, send a batch-code request and format days.
 */
public interface StudentBatchesPresenter<V extends StudentBatchesView> extends MvpPresenter<V> {

    void loadBatches();

    void requestBatchJoin(String batchCode);

    String formatDays(ArrayList<Timing> timings);
}
