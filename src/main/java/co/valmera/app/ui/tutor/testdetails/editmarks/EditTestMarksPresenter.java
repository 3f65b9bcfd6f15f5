/*
 * Keeps the marks screen's state in plain fields and supplies the checks and formatting the
 * fragment calls. The fragment fills the setters once from its arguments and calls only
 * setMaxMarks again afterwards, so maxMarks and totalMarks differ only after the tutor edits max
 * marks. fetchStudentTestStats subscribes on the io scheduler, observes on the ui scheduler, and
 * touches the view in its callbacks only while the view is attached. retryRequest replays that
 * request from the bundle saved on error.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class EditTestMarksPresenter<V extends EditTestMarksView> extends BasePresenter<V>
        implements EditTestMarksMvpPresenter<V> {
    private TestBaseModel testModel;

    private int maxMarks;
    /**
     * The max marks the screen opened with. The fragment compares it with maxMarks to tell whether
     * max marks were edited.
     */
    private int totalMarks;

    private ArrayList<StudentMarks> studentMarks;
    private boolean firstUpload;


    @Inject
    public EditTestMarksPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchStudentTestStats(int batch_test_id, String student_code) {
        getMvpView().showLoading();
        // A viewing student id of -1 is sent as null; any other value is sent as is.
        getCompositeDisposable().add(getDataManager().getStudentTestStats(getDataManager().getAccessToken(),
                student_code, batch_test_id,
                getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentTestStatsResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onStudentStatsLoaded(studentTestStatsResponse.getStudentTestStats());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();

                        bundle.putInt("PARAM_BATCH_TEST_ID", batch_test_id);
                        bundle.putString("PARAM_BATCH_CODE", student_code);
                        handleApiError(((RetrofitException) throwable), bundle, "Get_Student_Test_Stats_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public String formatDateTime(String dateTimeString) {
        // Both formatters read the input pattern from a string resource through the view's
        // activity, so they need a view. formatDateTime goes through CommonUtils.convertToIst and
        // formatTime through CommonUtils.reformatDate, and both output the MMM dd, hh:mm aa
        // pattern.
        return CommonUtils.convertToIst(dateTimeString, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }

    @Override
    public String formatTime(String dateTimeString) {
        return CommonUtils.reformatDate(dateTimeString, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, hh:mm aa");
    }

    @Override
    public ArrayList<StudentMarks> removeInvalidMarks(ArrayList<StudentMarks> student_marks) {
        ArrayList<StudentMarks> removalMarks = new ArrayList<>();
        for (StudentMarks studentMarks :
                student_marks) {
            if (studentMarks.getMarks() != null && (studentMarks.getMarks() < 0 || TextUtils.isEmpty(String.valueOf(studentMarks.getMarks())))) {
                removalMarks.add(studentMarks);
            }
        }
        student_marks.removeAll(removalMarks);
        return student_marks;
    }

    @Override
    public boolean allMarksValid(ArrayList<StudentMarks> student_marks) {
        boolean allValid = true;
        for (StudentMarks studentMarks :
                student_marks) {
            if (studentMarks.getMarks() != null && (studentMarks.getMarks() < 0 || TextUtils.isEmpty(String.valueOf(studentMarks.getMarks())))) {
                allValid = false;
                break;
            }
        }
        return allValid;
    }

    @Override
    public boolean hasAnyMarks(ArrayList<StudentMarks> student_marks) {
        boolean hasAnyMarks = false;
        for (StudentMarks studentMarks :
                student_marks) {
            if (studentMarks.getMarks() == null || (studentMarks.getMarks() >= 0 && !TextUtils.isEmpty(String.valueOf(studentMarks.getMarks())))) {
                hasAnyMarks = true;
                break;
            }
        }
        return hasAnyMarks;
    }

    @Override
    public TestBaseModel getTestModel() {
        return testModel;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only the stats request is retried, and any other tag is ignored. tag must not be null.
        if (tag.equals("Get_Student_Test_Stats_API")) {
            fetchStudentTestStats(bundle.getInt("PARAM_BATCH_TEST_ID"), bundle.getString("PARAM_BATCH_CODE"));
        }
    }

    @Override
    public void setTestModel(TestBaseModel testModel) {
        this.testModel = testModel;
    }

    @Override
    public int getMaxMarks() {
        return maxMarks;
    }

    @Override
    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    @Override
    public int getTotalMarks() {
        return totalMarks;
    }

    @Override
    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    @Override
    public ArrayList<StudentMarks> getStudentMarks() {
        return studentMarks;
    }

    @Override
    public void setStudentMarks(ArrayList<StudentMarks> studentMarks) {
        this.studentMarks = studentMarks;
    }

    @Override
    public boolean isFirstUpload() {
        return firstUpload;
    }

    @Override
    public void setFirstUpload(boolean firstUpload) {
        this.firstUpload = firstUpload;
    }
}
