/*
 * Contract the create-batch screen uses to save a batch.
 */
package co.valmera.app.ui.tutor.createbatch;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface CreateBatchMvpPresenter<V extends CreateBatchMvpView> extends MvpPresenter<V> {
    /**
     * students may be null: the activity passes null for a new batch and a list only in duplicate
     * mode.
     */
    void saveBatch(BatchBaseModel batchModel, ArrayList<Day> days, ArrayList<StudentBaseModel> students);
}
