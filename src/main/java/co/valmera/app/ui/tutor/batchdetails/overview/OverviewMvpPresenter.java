/*
 * Sets the operations the batch overview screen asks of its presenter: it loads batch details for
 * a tutor or for a student, saves or clears the study material link, and builds display strings
 * from model data. OverviewPresenter implements it, and the view type V is fixed to
 * OverviewMvpView.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.data.model.notices.history.NoticeHistory;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface OverviewMvpPresenter<V extends OverviewMvpView> extends MvpPresenter<V> {

    /**
     * Starts a network fetch. The zero-argument getBatchDetails below only returns the cached
     * model.
     */
    void getBatchDetails(String code);

    void onFetchBatchDetailsForStudent(String code);

    void saveStudyMaterialLink(String code, String url);

    void deleteStudyMaterial(String code);

    String getFormattedTimings(ArrayList<Timing> list);

    String getFormattedTotalAttendance(int present, int absent);

    String getFormattedDate(NoticeHistory history);

    String getFormattedStudentCount(ArrayList<StudentBaseModel> list, int count);

    ArrayList<Day> getDayList(ArrayList<Timing> list);

    boolean isBatchOwner(int id);

    BatchDetailsModel.BatchDetails getBatchDetails();

    /**
     * Stores the model that the later save and delete calls update in place.
     */
    void setBatchDetails(BatchDetailsModel.BatchDetails batchDetails);
}
