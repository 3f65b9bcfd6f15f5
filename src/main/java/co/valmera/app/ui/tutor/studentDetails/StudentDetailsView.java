/*
 * Callbacks the presenter invokes on the ui scheduler: show the loaded details, and confirm a
 * deletion or a status change.
 */
package co.valmera.app.ui.tutor.studentDetails;

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;
import co.valmera.app.ui.base.MvpView;

public interface StudentDetailsView extends MvpView {
    void showStudentDetails(StudentDetails studentDetails);

    void onStudentDeleted();

    void onStatusUpdated();
}
