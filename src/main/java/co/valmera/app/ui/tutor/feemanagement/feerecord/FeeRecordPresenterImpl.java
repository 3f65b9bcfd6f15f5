package co.valmera.app.ui.tutor.feemanagement.feerecord;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Holds the selection state for a new fee record: joining date, students, the fee structure list
 * and the chosen structure. It also loads the structures from the API. Setters keep the passed
 * references as given.
 */
public class FeeRecordPresenterImpl<V extends FeeRecordView> extends BasePresenter<V> implements FeeRecordPresenter<V> {

    private Calendar calendar;
    private ArrayList<StudentBaseModel> students;
    private ArrayList<FeeStructure> feeStructures;
    private FeeStructure feeStructure;

    @Inject
    public FeeRecordPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public Calendar getJoiningDate() {
        return calendar;
    }

    @Override
    public void setJoiningDate(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public ArrayList<StudentBaseModel> getSelectedStudents() {
        return students;
    }

    @Override
    public void setSelectedStudents(ArrayList<StudentBaseModel> students) {
        this.students = students;
    }

    @Override
    public FeeStructure getSelectedFeeStructure() {
        return feeStructure;
    }

    @Override
    public void setSelectedFeeStructure(FeeStructure selectedFeeStructure) {
        this.feeStructure = selectedFeeStructure;
    }


    @Override
    public ArrayList<FeeStructure> getFeeStructures() {
        return feeStructures;
    }


    @Override
    public void setFeeStructures(ArrayList<FeeStructure> feeStructures) {
        this.feeStructures = feeStructures;
    }


    @Override
    public String getStudentName() {
        // Needs at least one student; an empty or null list throws here. Three students give
        // "<first name> and 2 more".
        String names = students.get(0).getName();
        if (students.size() == 1) return names;

        String stringRes = " and " + String.valueOf(students.size() - 1) + " more";
        names = names.concat(stringRes);
        return names;
    }

    @Override
    // using the API will get the list of fee structures
    public void fetchFeeStructures(int caretakerTutorId) {
        // Loading is hidden on both success and error, but only while a view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getFeeStructures(getDataManager().getAccessToken(), null, null,
                        caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getAllFeeConfigResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        feeStructures = getAllFeeConfigResponse.getStructures();
                        getMvpView().onFeeStructuresFetched();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The id travels in the bundle so retryRequest can repeat the same call.
                        // The key and the tag must match the ones read there.
                        Bundle bundle = new Bundle();
                        bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Structure_List_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Any other tag is ignored.
        if (tag.equals("Get_Structure_List_API"))
            fetchFeeStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }
}
