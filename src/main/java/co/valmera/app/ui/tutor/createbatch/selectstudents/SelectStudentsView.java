package co.valmera.app.ui.tutor.createbatch.selectstudents;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The students of the batch being duplicated, to choose from.
 */
public interface SelectStudentsView extends MvpView {

    void showStudents(ArrayList<StudentBaseModel> students);
}
