/*
 * Contract the search screen uses to search, to link a student with an OTP token, to trim mobile
 * numbers, and to read or append the locally stored linked students.
 */
package co.valmera.app.ui.parent.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface SearchStudentMvpPresenter<V extends SearchStudentView> extends MvpPresenter<V> {

    void searchStudents(String keyword);

    void linkStudent(int studentId, String otpToken);

    String formatMobileNumber(String mobile);

    ArrayList<StudentBaseModel> getLinkedStudents();

    void saveStudent(StudentBaseModel selectedStudent);
}
