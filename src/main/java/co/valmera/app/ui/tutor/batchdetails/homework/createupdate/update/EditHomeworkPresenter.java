package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * Call setBatchModel and setHomeworkId before loadHomeworkDetail. getBatchModel returns the stored
 * batch.
 */
public interface EditHomeworkPresenter<V extends EditHomeworkView> extends MvpPresenter<V> {

    void setBatchModel(BatchBaseModel batchBaseModel);

    void setHomeworkId(int homeworkId);

    void loadHomeworkDetail();

    BatchBaseModel getBatchModel();
}
