/*
 * Runs the network calls for the test details screen and hands results to the attached view. Each
 * call shows loading, runs on the io scheduler, delivers on the ui scheduler and is added to the
 * shared composite disposable; success and error branches touch the view only while it is
 * attached. On failure the call's arguments are packed into a Bundle with a tag and passed to
 * handleApiError, and retryRequest rebuilds the same call from that bundle and tag, so keys and
 * tags in both places must match. Marks upload and edit share one JSON body builder.
 */
package co.valmera.app.ui.tutor.testdetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestPerformancePresenter<V extends TestPerformanceView> extends BasePresenter<V> implements TestPerformanceMvpPresenter<V> {

    @Inject
    public TestPerformancePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTestStats(int batchTestId) {

        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getBatchStats(getDataManager().getAccessToken(), batchTestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may have detached while the request ran; results are then dropped.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onStatsLoaded(response.getBatchStats());

                    }
                }, throwable -> {
                    // Only the stats call also reports the failure to the view, which closes the
                    // screen; the other calls just hide loading on error.
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                        // The bundle keeps the test id under the key retryRequest reads for this
                        // tag.
                        handleApiError((RetrofitException) throwable, bundle, "GET_TEST_STATS_API");
                        getMvpView().hideLoading();
                        getMvpView().onStatsFetchError();
                    }
                }));

    }

    @Override
    public void uploadMarks(int batchTestId, ArrayList<StudentMarks> marks, int maxMarks, boolean sendSms) {

        // Called for create mode; the body goes to submitTestStats.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .submitTestStats(getDataManager().getAccessToken(), buildMarksRequest(batchTestId, marks, maxMarks, sendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The view refetches stats on this callback, then the upload event is
                        // logged.
                        getMvpView().onMarksUploaded(sendSms);
                        getMvpView().onUploadMarksTrackEvent();

                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                        bundle.putInt("param_max_marks", maxMarks);
                        // The whole marks list is saved so a retry resubmits the same scores.
                        bundle.putParcelableArrayList("param_student_marks", marks);
                        bundle.putBoolean("PARAM_SEND_SMS", sendSms);
                        handleApiError((RetrofitException) throwable, bundle, "UPLOAD_STATS_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void editMarks(int batchTestId, ArrayList<StudentMarks> marks, int maxMarks, boolean sendSms) {

        getMvpView().showLoading();
        // Same body and callbacks as uploadMarks, but sent to updateTestStats and logged as an
        // edit.
        getCompositeDisposable().add(getDataManager()
                .updateTestStats(getDataManager().getAccessToken(), buildMarksRequest(batchTestId, marks, maxMarks, sendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onMarksUploaded(sendSms);
                        getMvpView().onEditMarksTrackEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                        bundle.putInt("param_max_marks", maxMarks);
                        bundle.putBoolean("PARAM_SEND_SMS", sendSms);
                        bundle.putParcelableArrayList("param_student_marks", marks);
                        handleApiError((RetrofitException) throwable, bundle, "EDIT_STATS_API");
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void loadStudents(String batchCode) {
        getMvpView().showLoading();
        // Passes the YES and CURRENT constants and leaves the last three arguments null; the
        // result goes to onStudentsLoaded, which opens marks entry.
        getCompositeDisposable().add(getDataManager()
                .getBatchStudents(
                        getDataManager().getAccessToken(),
                        batchCode,
                        AppConstants.YesNo.YES.getValue(),
                        AppConstants.BatchStatus.CURRENT.getValue(),
                        null,
                        null,
                        null
                )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onStudentsLoaded(response.getStudentsList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // On failure the screen stays on its current fragment.
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        handleApiError((RetrofitException) throwable, bundle, "STUDENT_LIST_API");
                    }
                }));
    }


    /**
     * Example: test 7, maxMarks 100, sms true and one student with id 3 and 45 marks gives
     * {"batchTestId":7,"maxMarks":100,"sendSMS":1,"studentMarks":[{"studentId":3,"scoredMarks":45}]}.
     * An empty list yields an empty studentMarks array.
     */
    private JsonObject buildMarksRequest(int batchTestId, ArrayList<StudentMarks> marks, int maxMarks, boolean sms) {
        JsonObject object = new JsonObject();
        object.addProperty("batchTestId", batchTestId);

        // -1 leaves the max marks unchanged
        if (maxMarks != -1)
            object.addProperty("maxMarks", maxMarks);

        // The flag is sent as 1 or 0, not as a JSON boolean.
        object.addProperty("sendSMS", sms ? 1 : 0);
        JsonArray studentMarks = new JsonArray();
        // Only the student id and marks are sent, in list order.
        for (StudentMarks studentScore : marks) {
            JsonObject score = new JsonObject();
            score.addProperty("studentId", studentScore.getStudentId());
            score.addProperty("scoredMarks", studentScore.getMarks());
            studentMarks.add(score);
        }
        object.add("studentMarks", studentMarks);
        return object;
    }

    @Override
    public void deleteTest(int batchTestId, String batchCode) {
        getMvpView().showLoading();
        // The test id is passed as its own argument and the batch code in a JSON body.
        getCompositeDisposable()
                .add(getDataManager()
                        .deleteBatchTest(getDataManager().getAccessToken(), batchTestId, buildBatchCodeRequest(batchCode))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // onTestDeleted finishes the activity; the delete event is logged
                                // after it.
                                getMvpView().onTestDeleted();
                                getMvpView().onDeleteTrackEvent();
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId);
                                bundle.putString("PARAM_BATCH_CODE", batchCode);
                                handleApiError((RetrofitException) throwable, bundle, "DELETE_TEST_API");
                                getMvpView().hideLoading();
                            }
                        }));

    }

    private JsonObject buildBatchCodeRequest(String batchCode) {
        JsonObject object = new JsonObject();
        object.addProperty("batchCode", batchCode);
        return object;
    }

    @Override
    public ArrayList<StudentMarks> mapToStudentMarks(ArrayList<StudentBaseModel> list) {
        // One StudentMarks per student, built from that student, in the same order; an empty list
        // gives an empty result.
        ArrayList<StudentMarks> marks = new ArrayList<>();
        for (StudentBaseModel studentBaseModel : list) {
            marks.add(new StudentMarks(studentBaseModel));
        }
        return marks;
    }

    @Override
    public boolean isOwnBatchTest(int ownerId) {
        // Compares with the tutor id held by the data manager.
        return ownerId == getDataManager().getCurrentTutorId();
    }

    @Override
    public void retryRequest(Bundle args, String failureTag) {
        // Each case reads the keys its error branch stored; an unknown tag does nothing, and the
        // last case needs no break because nothing follows it.
        switch (failureTag) {
            case "GET_TEST_STATS_API":
                fetchTestStats(args.getInt("PARAM_BATCH_TEST_ID"));
                break;
            case "UPLOAD_STATS_API":
                uploadMarks(
                        args.getInt("PARAM_BATCH_TEST_ID"),
                        args.getParcelableArrayList("param_student_marks"),
                        args.getInt("param_max_marks"),
                        args.getBoolean("PARAM_SEND_SMS")
                );
                break;
            case "EDIT_STATS_API":
                editMarks(
                        args.getInt("PARAM_BATCH_TEST_ID"),
                        args.getParcelableArrayList("param_student_marks"),
                        args.getInt("param_max_marks"),
                        args.getBoolean("PARAM_SEND_SMS")
                );
                break;
            case "DELETE_TEST_API":
                deleteTest(args.getInt("PARAM_BATCH_TEST_ID"), args.getString("PARAM_BATCH_CODE"));
                break;
            case "STUDENT_LIST_API":
                loadStudents(args.getString("PARAM_BATCH_CODE"));
        }
    }
}
