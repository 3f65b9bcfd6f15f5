/*
 * Declares the presenter operations the marks-editing screen uses: formatting test times, checking
 * and filtering a marks list, and fetching one student's test stats. It also holds the screen's
 * state (the test, the max and opening marks, the marks list and the first-upload flag) through
 * getter and setter pairs. Bound to EditTestMarksView so that results go back to that view.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface EditTestMarksMvpPresenter<V extends EditTestMarksView> extends MvpPresenter<V> {
    void fetchStudentTestStats(int batch_test_id, String student_code);

    String formatDateTime(String startTime);

    String formatTime(String string);

    ArrayList<StudentMarks> removeInvalidMarks(ArrayList<StudentMarks> student_marks);

    boolean allMarksValid(ArrayList<StudentMarks> student_marks);

    boolean hasAnyMarks(ArrayList<StudentMarks> student_marks);

    TestBaseModel getTestModel();

    void setTestModel(TestBaseModel testBaseModel);

    int getMaxMarks();

    void setMaxMarks(int max_marks);

    int getTotalMarks();

    void setTotalMarks(int max_marks);

    ArrayList<StudentMarks> getStudentMarks();

    void setStudentMarks(ArrayList<StudentMarks> studentMarksArrayList);

    boolean isFirstUpload();

    void setFirstUpload(boolean is_first_upload);
}
