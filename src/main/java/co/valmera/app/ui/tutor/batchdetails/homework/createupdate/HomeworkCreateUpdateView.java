/*
 * View contract for the homework form that, on top of MvpView, receives the list of students
 * fetched for the batch.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface HomeworkCreateUpdateView extends MvpView {
  void showStudents(ArrayList<StudentBaseModel> studentsList);
}
