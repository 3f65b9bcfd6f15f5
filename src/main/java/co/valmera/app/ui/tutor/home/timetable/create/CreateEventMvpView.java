/*
 * Callbacks the presenter makes into the screen when a batch fetch, event creation or event update
 * succeeds.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface CreateEventMvpView extends MvpView {
    void onBatchesFetched(ArrayList<BatchBaseModel> listBatch);

    void onEventCreated(boolean isSendSMS, boolean isMultipleBatches);

    void onEventUpdated();
}
