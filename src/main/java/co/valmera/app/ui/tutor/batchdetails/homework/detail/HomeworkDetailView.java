package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the detail presenter invokes on the ui scheduler, only while attached.
 */
public interface HomeworkDetailView extends MvpView {
    void showHomeworkDetail(HomeworkDetail homeworkDetail);

    void showSendSmsStatus(boolean sendSMS);

    void showDeleteSuccess();

    void showStatusUpdated();

    void refreshHomeworkList();
}
