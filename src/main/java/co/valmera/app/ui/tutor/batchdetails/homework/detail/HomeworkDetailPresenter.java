/*
 * Drives the homework detail screen by making three server calls through the data manager, each
 * subscribed on the io scheduler and observed on the ui scheduler. Every call shows the loading
 * indicator and adds its subscription to the shared composite disposable. When a call finishes, it
 * hides the indicator and updates the view, but only while a view is still attached. On failure,
 * each call packs its arguments into a Bundle under a fixed tag and passes them to handleApiError.
 * retryRequest later reads that Bundle back and repeats the matching call with the same arguments.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

public class HomeworkDetailPresenter<V extends HomeworkDetailView> extends BasePresenter<V> implements HomeworkDetailMvpPresenter<V> {

    @Inject
    public HomeworkDetailPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchHomeworkDetail(int hwId, String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getHomeworkDetail(getDataManager().getAccessToken(), batchCode, hwId, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(homeworkDetailResponse -> {
                    // A response can arrive after the view has detached; this check drops it then,
                    // so a view that is gone is never touched.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showHomeworkDetail(homeworkDetailResponse.getHomeworkDetailData().getHomeworkDetail());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // These keys are the ones retryRequest reads for the API_HW_DETAILS tag,
                        // so the two places must use the same names.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_HW_ID", hwId);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        handleApiError((RetrofitException) throwable, bundle, "API_HW_DETAILS");
                    }
                }));
    }

    @Override
    public void changeStudentStatus(ArrayList<Integer> studentIds, int statusGiven, boolean sendSMS) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().completeHomework(getDataManager().getAccessToken(), statusGiven, createStatusRequest(studentIds, sendSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showSendSmsStatus(sendSMS);
                        getMvpView().showStatusUpdated();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // The status value is stored under the PARAM_HW_ID key, and retryRequest
                        // reads that same key back into statusGiven, so a retry sends the same
                        // status.
                        bundle.putInt("PARAM_HW_ID", statusGiven);
                        bundle.putIntegerArrayList("PARAM_STUDENT_IDS", studentIds);
                        bundle.putBoolean("PARAM_SEND_SMS", sendSMS);
                        handleApiError((RetrofitException) throwable, bundle, "API_CHANGE_STATUS");
                    }
                }));
    }

    @Override
    public void deleteHomework(int hwId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteHomework(getDataManager().getAccessToken(), hwId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showDeleteSuccess();
                        // After a successful delete, the view is asked to refresh its list so the
                        // deleted homework stops showing.
                        getMvpView().refreshHomeworkList();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_HW_ID", hwId);
                        handleApiError((RetrofitException) throwable, bundle, "API_HW_DELETE");
                    }
                }));
    }

    /**
     * Builds the body for completeHomework. For ids [4, 7] with sendSMS true it yields
     * {"sendSMS":1,"students":[4,7]}. An empty list gives an empty students array, and studentIds
     * must not be null because it is iterated directly.
     */
    private JsonObject createStatusRequest(ArrayList<Integer> studentIds, boolean sendSMS) {
        JsonObject request = new JsonObject();
        request.addProperty("sendSMS", sendSMS ? 1 : 0);
        JsonArray idsJson = new JsonArray();
        for (Integer studentId : studentIds) {
            idsJson.add(studentId);
        }
        request.add("students", idsJson);
        return request;
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Each tag matches one written by an error handler above, and an unknown tag is ignored.
        // Bundle.getInt returns 0 for a missing key, so the Bundle must be one those handlers
        // built.
        switch (apiTag) {
            case "API_HW_DETAILS":
                fetchHomeworkDetail(bundle.getInt("PARAM_HW_ID"),
                        bundle.getString("PARAM_BATCH_CODE"));
                break;
            case "API_CHANGE_STATUS":
                changeStudentStatus(bundle.getIntegerArrayList("PARAM_STUDENT_IDS"),
                        bundle.getInt("PARAM_HW_ID"),
                        bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case "API_HW_DELETE":
                deleteHomework(bundle.getInt("PARAM_HW_ID"));
                break;
            default:
                break;
        }
    }
}
