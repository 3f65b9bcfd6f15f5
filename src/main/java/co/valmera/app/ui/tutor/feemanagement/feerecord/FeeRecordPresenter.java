/*
 * Presenter contract for the fee record screen. It holds the state the activity reads back between
 * pickers: selected students, the fetched and selected fee structures, and the joining date
 * Calendar that the activity edits in place.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;

public interface FeeRecordPresenter<V extends FeeRecordView> extends MvpPresenter<V> {
    Calendar getJoiningDate();

    /**
     * FeeRecordActivity passes getStoredTutorId() as this argument.
     */
    void fetchFeeStructures(int instituteId);

    void setSelectedFeeStructure(FeeStructure selectedFeeStructure);

    void setSelectedStudents(ArrayList<StudentBaseModel> selectedStudents);

    void setJoiningDate(Calendar joiningDate);

    ArrayList<StudentBaseModel> getSelectedStudents();

    void setFeeStructures(ArrayList<FeeStructure> feeStructures);

    FeeStructure getSelectedFeeStructure();

    ArrayList<FeeStructure> getFeeStructures();

    String getStudentName();

    int getStoredTutorId();
}
