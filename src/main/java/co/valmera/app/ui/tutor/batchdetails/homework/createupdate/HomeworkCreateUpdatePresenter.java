/*
 * Presenter contract for the homework form: attachment handling from AttachmentMvpPresenter, plus
 * loading the batch's students and reading the batch code.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.AttachmentMvpPresenter;

public interface HomeworkCreateUpdatePresenter<V extends HomeworkCreateUpdateView> extends AttachmentMvpPresenter<V> {
  void fetchStudentList();

  void setBatch(BatchBaseModel batch);

  String getBatchCode();
}
