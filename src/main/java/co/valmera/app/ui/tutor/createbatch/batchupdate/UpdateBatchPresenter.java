package co.valmera.app.ui.tutor.createbatch.batchupdate;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Saves a batch's info or timings; batchCode is the code the batch has before the update.
 */
public interface UpdateBatchPresenter<V extends UpdateBatchView> extends MvpPresenter<V> {

    void updateBatchInfo(String batchCode, BatchBaseModel batch);

    void updateBatchTimings(String batchCode, ArrayList<Day> days);
}
