/*
 * Presenter contract for the add-homework screen, which only stores and returns the batch it works
 * on.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

public interface AddHomeworkPresenter<V extends AddHomeworkView> extends MvpPresenter<V> {
   void setBatch(BatchBaseModel batch);
    BatchBaseModel getBatch();
}
