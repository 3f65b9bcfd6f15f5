package co.valmera.app.ui.tutor.batchdetails.overview;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter operations for the batch overview screen. Several return display text built from batch
 * data.
 */
public interface OverviewMvpPresenter<V extends OverviewMvpView> extends MvpPresenter<V> {

    void unsubscribeTopics(String code);

    void loadStudentBatchDetails(String code);

    void saveStudyMaterialLink(String code, String url);

    void deleteStudyMaterial(String code);

    String getTimingsText(ArrayList<Timing> list);

    String getAttendanceText(int present, int absent);

    String getNoticeSubtitle(NoticeHistory history);

    /**
     * count is the total number of students. The list must hold at least the names that the text
     * shows (up to three).
     */
    String getStudentNamesText(ArrayList<StudentBaseModel> list, int count);

    ArrayList<Day> getSelectedDays(ArrayList<Timing> list);

    boolean showErrorRes(int id);

    BatchDetailsModel.BatchDetails isLoggedIn2();

    void setBatchDetails(BatchDetailsModel.BatchDetails batchDetails);
}
