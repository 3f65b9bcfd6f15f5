/*
 * Presenter contract for one student within a batch: load, remove or toggle the student's status,
 * plus an ownership check by owner id.
 */
package co.valmera.app.ui.tutor.studentDetails;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentDetailsMvpPresenter<V extends StudentDetailsView> extends MvpPresenter<V> {
    void loadStudentDetails(int studentId, String batchCode);

    void deleteStudent(int studentId, String batchCode);

    void updateStudentStatus(int studentId, String batchCode, int activate);

    boolean isBatchOwner(int ownerId);
}
