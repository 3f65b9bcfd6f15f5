/*
 * Callbacks from the presenter to the students screen: a loaded page, a changed list, and an
 * accept or reject result.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.MvpView;

public interface StudentsMvpView extends MvpView {

    void showStudents(StudentListModel.StudentList studentList);

    void onStudentsChanged();

    void showRequestResult(boolean isAccepted);
}
