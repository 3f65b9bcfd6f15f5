/*
 * Lists what the contacts presenter needs from its screen: the target batch, an activity and a
 * country calling code for phone formatting, and callbacks for finishing, logging and
 * parent-added.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface AddStudentContactsView extends MvpView {

    BatchBaseModel getBatch();

    AppCompatActivity getActivity3();

    void logAddStudentEvent();

    void onParentAdded();

    void finishWithAddedStudents(ArrayList<StudentBaseModel> arrayList);

    String getCountryCode();

}
