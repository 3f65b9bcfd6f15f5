/*
 * Declares what the test details screen asks of its presenter: stats fetch, student load, marks
 * upload or edit, test delete, mapping students to marks rows and an ownership check, with network
 * results reported back through TestPerformanceView.
 */
package co.valmera.app.ui.tutor.testdetails;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface TestPerformanceMvpPresenter<V extends TestPerformanceView> extends MvpPresenter<V> {

    void fetchTestStats(int batchTestId);

    void loadStudents(String batchCode);

    void editMarks(int batchTestId, ArrayList<StudentMarks> students, int maxMarks, boolean sendSms);

    void uploadMarks(int batchTestId, ArrayList<StudentMarks> students, int maxMarks, boolean sendSms);

    void deleteTest(int batchTestId, String batchCode);

    ArrayList<StudentMarks> mapToStudentMarks(ArrayList<StudentBaseModel> list);

    boolean isOwnBatchTest(int ownerId);
}
