package co.valmera.app.ui.student.attendance;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.calendarview.VerticalDayModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for attendance screens. Every request shows loading, works on the io scheduler and
 * answers on ui. Failures save the call's arguments in a Bundle under a tag so that retryRequest
 * can replay the same call.
 */
public class StudentAttendancePresenterImpl<V extends StudentAttendanceView> extends BasePresenter<V> implements StudentAttendancePresenter<V> {


    @Inject
    public StudentAttendancePresenterImpl(DataManager dataManager,
                        SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void fetchAttendanceMonths(String batchCode) {
        getMvpView().showLoading();
        // A stored id of -1 is sent as null, so the request carries no id at all rather than -1.
        Integer batchId = getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId();
        getCompositeDisposable().add(getDataManager().getStudentAttendanceMonths(getDataManager().getAccessToken(), batchCode, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentAttendanceMonthsModel -> {
                    // A response can arrive after the view has detached; it is then dropped, and
                    // hideLoading is not called either.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showAttendanceMonths(studentAttendanceMonthsModel.getStudentAttendanceMonths().getAttendanceMonths(), studentAttendanceMonthsModel.getStudentAttendanceMonths().getClassesAttended(), studentAttendanceMonthsModel.getStudentAttendanceMonths().getTotalClasses());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        // The tag and bundle keys here must match a branch in retryRequest, or the
                        // retry does nothing.
                        handleApiError((RetrofitException) throwable, bundle, "API_ATTENDANCE_MONTHS");
                    }
                }));
    }

    @Override
    public void fetchStudentAttendance(String batchCode, int studentId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getAttendanceMonthsForStudent(getDataManager().getAccessToken(), batchCode, studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorAttendanceForStudentMonthsModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // This response carries no attended or total counts, so 0 and 0 are passed
                        // for them.
                        getMvpView().showAttendanceMonths(tutorAttendanceForStudentMonthsModel.getStudentAttendanceMonths(), 0, 0);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putInt("PARAM_STUDENT_ID", studentId);
                        handleApiError((RetrofitException) throwable, bundle, "API_ATTENDANCE_MONTHS_FOR_TUTOR");
                    }
                }));
    }

    @Override
    public void fetchBatchAttendanceForMonth(String batchCode, String attendanceMonth) {
        getMvpView().showLoading();
        Integer batchId = getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId();
        getCompositeDisposable().add(getDataManager().getStudentAttendance(getDataManager().getAccessToken(), batchCode, attendanceMonth, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorAttendanceModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showAttendanceList(tutorAttendanceModel.getAttendanceData().getStudentAttendances());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_MONTH", attendanceMonth);
                        handleApiError((RetrofitException) throwable, bundle, "API_ATTENDANCE_FOR_MONTH");
                    }
                }));
    }

    @Override
    public void fetchStudentAttendanceForMonth(String batchCode, String attendanceMonth) {
        getMvpView().showLoading();
        // The student id is read from the view when the call is made and is not saved in the retry
        // bundle, so a retry reads it from the view again.
        getCompositeDisposable().add(getDataManager().getTutorAttendanceMonths(getDataManager().getAccessToken(), getMvpView().getStudent().getStudentId(), batchCode, attendanceMonth)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorAttendanceModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showAttendanceList(tutorAttendanceModel.getStudentAttendances());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_MONTH", attendanceMonth);

                        handleApiError((RetrofitException) throwable, bundle, "API_ATTENDANCE_FOR_MONTH_FOR_TUTOR");
                    }
                }));
    }

    @Override
    public void submitFeedback(String batchCode, final StudentAttendance studentAttendance) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().submitStudentFeedback(getDataManager().getAccessToken(), buildFeedbackRequest(batchCode, studentAttendance))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(addBatchModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view is updated with the caller's object, not with the server's
                        // reply.
                        getMvpView().showUpdatedAttendance(studentAttendance);
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putParcelable("PARAM_STUDENT_ATTENDANCE", studentAttendance);
                        handleApiError((RetrofitException) throwable, bundle, "API_STUDENT_FEEDBACK");
                    }
                }));
    }

    /**
     * Request body with the keys feedback, rating, batchCode and attendanceDate. A null String
     * value becomes a JSON null instead of dropping its key.
     */
    private JsonObject buildFeedbackRequest(String batchCode, StudentAttendance studentAttendance) {

        JsonObject studentJsonObject = new JsonObject();
        studentJsonObject.addProperty("feedback", studentAttendance.getFeedback());
        studentJsonObject.addProperty("rating", studentAttendance.getRating());
        studentJsonObject.addProperty("batchCode", batchCode);
        studentJsonObject.addProperty("attendanceDate", studentAttendance.getAttendanceDate());

        return studentJsonObject;
    }

    @Override
    public int getCurrentUserType() {
        return getDataManager().getCurrentUserType();
    }

    @Override
    public ArrayList<VerticalDayModel> buildMonths(ArrayList<String> tags) {
        ArrayList<VerticalDayModel> months = new ArrayList<>();
        for (String month : tags) {
            months.add(new VerticalDayModel(month));
        }
        return months;
    }

    @Override
    public String formatDate(String date) {
        // Both date patterns come from the attached activity's string resources, so the view must
        // be attached when this is called.
        return CommonUtils.convertToIst(date, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt),
                getMvpView().getBaseActivity().getString(R.string.date_format_day_month_year));
    }

    /**
     * Replays a failed call from the bundle its error handler filled; an unknown tag is ignored. A
     * missing PARAM_STUDENT_ID reads as 0.
     */
    @Override
    public void retryRequest(Bundle bundle, String tag) {
        if (tag.equals("API_ATTENDANCE_MONTHS")) {
            fetchAttendanceMonths(bundle.getString("PARAM_BATCH_CODE"));
        } else if (tag.equals("API_ATTENDANCE_FOR_MONTH")) {
            fetchBatchAttendanceForMonth(bundle.getString("PARAM_BATCH_CODE"), bundle.getString("PARAM_MONTH"));
        } else if (tag.equals("API_ATTENDANCE_FOR_MONTH_FOR_TUTOR")) {
            fetchStudentAttendanceForMonth(bundle.getString("PARAM_BATCH_CODE"), bundle.getString("PARAM_MONTH"));
        } else if (tag.equals("API_ATTENDANCE_MONTHS_FOR_TUTOR")) {
            fetchStudentAttendance(bundle.getString("PARAM_BATCH_CODE"), bundle.getInt("PARAM_STUDENT_ID"));
        } else if (tag.equals("API_STUDENT_FEEDBACK")) {
            submitFeedback(bundle.getString("PARAM_BATCH_CODE"), (StudentAttendance) bundle.getParcelable("PARAM_STUDENT_ATTENDANCE"));
        }
    }
}
