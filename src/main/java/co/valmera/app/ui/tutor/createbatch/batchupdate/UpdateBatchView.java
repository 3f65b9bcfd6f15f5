package co.valmera.app.ui.tutor.createbatch.batchupdate;

import android.content.Context;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The update screen: the saved info or timings of the batch.
 */
public interface UpdateBatchView extends MvpView {

    void onBatchInfoUpdated(BatchBaseModel batch);

    void onBatchTimingsUpdated(ArrayList<Day> days);

    /**
     * The screen as a Context, for the date format the request body is written in.
     */
    Context getContext();
}
