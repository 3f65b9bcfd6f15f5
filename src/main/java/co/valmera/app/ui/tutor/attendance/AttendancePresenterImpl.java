package co.valmera.app.ui.tutor.attendance;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the attendance screen. Every call shows loading, runs the request on the io
 * scheduler and handles the result on the ui scheduler. On failure it packs the call's arguments
 * into a Bundle under an API tag, so retryRequest can replay the same call.
 */
public class AttendancePresenterImpl<V extends AttendanceView> extends BasePresenter<V> implements AttendancePresenter<V> {

    @Inject
    public AttendancePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadAttendanceDates(String batchCode) {

        getMvpView().showLoading();

        // Loads the marked dates for the batch. The error bundle holds only the batch code,
        // because that is all the "Attendance_Dates_API" branch of retryRequest reads.
        getCompositeDisposable().add(getDataManager()
                .getAttendanceDates(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(attendanceDatesResponse -> {
                    // The response can arrive after the view has detached, so the view is touched
                    // only while attached. This applies to every handler in this class.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().setDates(attendanceDatesResponse.getMarkedDates());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onFetchAttendanceFailed();

                        // These keys and the tag must match the strings read in retryRequest.
                        // Bundle.getString returns null for a key it does not hold, so a mismatch
                        // would retry with null arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        handleApiError((RetrofitException) throwable, bundle, "Attendance_Dates_API");
                    }
                }));
    }

    @Override
    public void loadAttendance(String batchCode, String selectedDate) {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .getBatchAttendance(getDataManager().getAccessToken(), batchCode, selectedDate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchAttendanceResponse -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView()
                                .showAttendance(batchAttendanceResponse.getAttendanceItemModel().getAttendanceItems(),
                                        batchAttendanceResponse.getAttendanceItemModel().getTopicName(),
                                        batchAttendanceResponse.getAttendanceItemModel().getAverageRating());
                    }
                }, throwable -> {
                    if (isAttached()) {

                        // Here the error is reported before loading is hidden, while the dates
                        // call hides loading first.
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_date_string", selectedDate);
                        handleApiError((RetrofitException) throwable, bundle, "Attendance_History_API");

                        getMvpView().hideLoading();
                        getMvpView().clearAttendanceItems();
                    }
                }));
    }

    @Override
    public void markAttendance(String batchCode, String date, JsonArray attendanceArray, boolean isSendSms) {

        getMvpView().showLoading();

        // The request body is built before subscribing, so it holds the date, array and flag as
        // they were when this method was called.
        getCompositeDisposable().add(getDataManager()
                .markAttendance(getDataManager().getAccessToken(), batchCode, buildAttendanceRequest(date, attendanceArray, isSendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(markAttendanceResponse -> {
                    if (isAttached()) {

                        getMvpView().hideLoading();
                        getMvpView().showMessage("Attendance marked successfully !!");
                        getMvpView().onAttendanceMarked();
                        // The view is told whether SMS was requested, using the same flag that was
                        // sent as sendSMS.
                        getMvpView().trackAttendanceMark(isSendSms);
                    }
                }, throwable -> {
                    if (isAttached()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_date_string", date);
                        // A Bundle cannot hold a JsonArray, so the array is stored as its JSON
                        // text. retryRequest parses it back with Gson.
                        bundle.putString("param_json_array", new Gson().toJson(attendanceArray));
                        bundle.putBoolean("PARAM_SEND_SMS", isSendSms);
                        handleApiError((RetrofitException) throwable, bundle, "Mark_Attendance_API");

                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void addTopic(String batchCode, String date, String topicName) {

        getMvpView().showLoading();

        // Adding a topic goes to the same updateAttendance endpoint with the same body as
        // updateTopic. Only the success handling differs: trackTopicMark here,
        // trackTopicUpdate there.
        getCompositeDisposable().add(getDataManager()
                .updateAttendance(getDataManager().getAccessToken(), batchCode, buildTopicRequest(date, topicName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(addTopicResponse -> {
                    if (isAttached()) {

                        getMvpView().hideLoading();
                        getMvpView().showMessage("Topic added successfully !!");
                        getMvpView().refreshTopic();
                        getMvpView().trackTopicMark();
                    }
                }, throwable -> {
                    if (isAttached()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_date_string", date);
                        bundle.putString("PARAM_TOPIC", topicName);
                        // String switch cases are case-sensitive, so this upper-case tag must
                        // match its case in retryRequest exactly.
                        handleApiError((RetrofitException) throwable, bundle, "MARK_TOPIC_API");

                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void updateAttendance(String batchCode, String date, JsonArray attendanceArray, boolean isSendSms) {

        getMvpView().showLoading();

        // Same body as markAttendance, but sent to updateAttendance. On success,
        // onAttendanceUpdated runs before the message, and the SMS choice is reported through
        // trackAttendanceUpdate.
        getCompositeDisposable().add(getDataManager()
                .updateAttendance(getDataManager().getAccessToken(), batchCode, buildAttendanceRequest(date, attendanceArray, isSendSms))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(updateAttendanceResponse -> {
                    if (isAttached()) {

                        getMvpView().hideLoading();
                        getMvpView().onAttendanceUpdated();
                        getMvpView().showMessage("Attendance updated successfully !!");
                        getMvpView().trackAttendanceUpdate(isSendSms);
                    }
                }, throwable -> {
                    if (isAttached()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_date_string", date);
                        bundle.putString("param_json_array", new Gson().toJson(attendanceArray));
                        bundle.putBoolean("PARAM_SEND_SMS", isSendSms);
                        handleApiError((RetrofitException) throwable, bundle, "Update_Attendance_API");

                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void updateTopic(String batchCode, String date, String topicName) {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .updateAttendance(getDataManager().getAccessToken(), batchCode, buildTopicRequest(date, topicName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(updateTopicResponse -> {
                    if (isAttached()) {

                        getMvpView().hideLoading();
                        getMvpView().showMessage("Topic updated successfully !!");
                        getMvpView().refreshTopic();
                        getMvpView().trackTopicUpdate();
                    }
                }, throwable -> {
                    if (isAttached()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchCode);
                        bundle.putString("param_date_string", date);
                        bundle.putString("PARAM_TOPIC", topicName);
                        handleApiError((RetrofitException) throwable, bundle, "UPDATE_TOPIC_API");

                        getMvpView().hideLoading();
                    }
                }));

    }

    /**
     * Body for both topic calls, for example {"attendanceDate": date, "topicName": "Algebra"}.
     */
    private JsonObject buildTopicRequest(String date, String topicName) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attendanceDate", date);
        jsonObject.addProperty("topicName", topicName);

        return jsonObject;
    }

    /**
     * Body for marking and updating attendance. For example, isSendSms true gives "sendSMS": 1
     * alongside "attendanceDate" and "attendanceList".
     */
    private JsonObject buildAttendanceRequest(String date, JsonArray attendanceArray, boolean isSendSms) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attendanceDate", date);
        jsonObject.add("attendanceList", (attendanceArray));
        // The API expects the SMS flag as 1 or 0
        jsonObject.addProperty("sendSMS", ((isSendSms) ? 1 : 0));

        return jsonObject;
    }

    /**
     * True only when the code equals the current tutor id from the DataManager.
     */
    @Override
    public boolean isBatchOwner(int code) {
        return (code == getDataManager().getCurrentTutorId());
    }

    /**
     * Replays the call named by apiClassTag, using the arguments its error handler stored. A tag
     * with no matching case does nothing. A missing boolean key reads as false.
     */
    @Override
    public void retryRequest(Bundle bundle, String apiClassTag) {
        switch (apiClassTag) {

            case "Attendance_Dates_API":
                loadAttendanceDates(bundle.getString("param_batch_code"));
                break;
            case "Attendance_History_API":
                loadAttendance(bundle.getString("param_batch_code"),
                        bundle.getString("param_date_string"));
                break;
            case "Mark_Attendance_API":
                String attendanceJson = bundle.getString("param_json_array");
                // Reverses the Gson().toJson done in the error handler, turning the stored text
                // back into the array the call needs.
                JsonArray attendanceJsonArray = new Gson().fromJson(attendanceJson, JsonArray.class);
                markAttendance(bundle.getString("param_batch_code"),
                        bundle.getString("param_date_string"),
                        attendanceJsonArray,
                        bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case "Update_Attendance_API":
                String updatedAttendanceJson = bundle.getString("param_json_array");
                JsonArray updatedJsonArray = new Gson().fromJson(updatedAttendanceJson, JsonArray.class);
                updateAttendance(bundle.getString("param_batch_code"),
                        bundle.getString("param_date_string"),
                        updatedJsonArray,
                        bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case "MARK_TOPIC_API":
                addTopic(bundle.getString("param_batch_code"),
                        bundle.getString("param_date_string"),
                        bundle.getString("PARAM_TOPIC"));
                break;
            case "UPDATE_TOPIC_API":
                updateTopic(bundle.getString("param_batch_code"),
                        bundle.getString("param_date_string"),
                        bundle.getString("PARAM_TOPIC"));
                break;
        }
    }
}
