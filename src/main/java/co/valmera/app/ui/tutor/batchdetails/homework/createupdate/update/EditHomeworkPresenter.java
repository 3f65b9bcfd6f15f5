package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * Call setBatchModel and showErrorRes before loadHomeworkDetail. isLoggedIn2 returns the stored
 * batch.
 */
public interface EditHomeworkPresenter<V extends EditHomeworkView> extends MvpPresenter<V> {

    void setBatchModel(BatchBaseModel batchBaseModel);

    void showErrorRes(int homeworkId);

    void loadHomeworkDetail();

    BatchBaseModel isLoggedIn2();
}
