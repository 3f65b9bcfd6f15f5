package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface StudentListView extends MvpView {


    /**
     * Receives one page of rows, which the activity appends to those already shown.
     */
    void showStudents(ArrayList<StudentBaseModel> students);
}
