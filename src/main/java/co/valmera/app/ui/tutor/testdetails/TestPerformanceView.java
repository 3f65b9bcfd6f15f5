/*
 * Callbacks the presenter makes on the test details screen when its requests succeed or fail, plus
 * analytics hooks fired after marks upload, marks edit and test delete.
 */
package co.valmera.app.ui.tutor.testdetails;

import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.ui.base.MvpView;

public interface TestPerformanceView extends MvpView {
    void onStatsLoaded(BatchStats stats);

    void onStatsFetchError();

    void onEditMarksTrackEvent();

    void onUploadMarksTrackEvent();

    void onMarksUploaded(boolean sms);

    void onTestDeleted();

    void onDeleteTrackEvent();

    void onStudentsLoaded(StudentListModel.StudentList students);
}
