/*
 * Runs three blocking server calls for the attachment upload service (a homework edit, a tutor
 * homework creation and a folder creation) and reports each outcome through that service's
 * notifications. Every call takes the same path: a start notification, a synchronous Retrofit
 * request with the stored access token, then success, token refresh or error handling chosen by
 * status code. The service given to setService is shared state that every method uses, so it must
 * be set before any request runs. On a 401 that calls for a token refresh, the arguments are
 * packed into a Bundle under a tag, and retryRequest unpacks the same keys to repeat the matching
 * call.
 */
package co.valmera.app.ui.common.attachment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class AttachmentUploadPresenter extends SyncBasePresenter implements AttachmentUploadContract {

    /**
     * Set by setService and used for notifications, for the success callbacks and as the Context
     * for local broadcasts, so every request method needs it to be non-null.
     */
    private AttachmentUploadService service;

    @Inject
    public AttachmentUploadPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(AttachmentUploadService service) {
        this.service = service;
    }

    @Override
    public void updateHomework(final int notificationId, JsonObject params, String apiTag, String notifTitle) {
        // Code 1 is sent before the request starts. The later status calls (2 from
        // broadcastStatus, 3 from updateNotification) reuse the same notificationId.
        service.sendNotification(1, notificationId, notifTitle, "Processing upload !!");
        Call<BaseResponseModel> call = getDataManager().editHomework(getDataManager().getAccessToken(), params);
        try {
            // execute() runs the request on the calling thread and blocks until it returns, so
            // this method must be called off the main thread.
            Response<BaseResponseModel> response = call.execute();
            // Success means exactly 200. A 201 or 204 takes the last else branch and is reported
            // through updateNotification.
            if (response.code() == 200) {
                broadcastStatus(notificationId, notifTitle, "Updated Successfully !!", apiTag);
                // isTutor() picks which service callback follows, and either callback runs only
                // after the success broadcast.
                if(isTutor()){
                    service.onUploadSuccessTutor();
                }else {
                    service.onUploadSuccess();
                }
            } else if (response.code() == 401) {
                // Builds the error from the request URL and the raw response so that
                // shouldRefreshToken and getErrorMessage can read the 401 reply.
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                if (error.shouldRefreshToken()) {
                    // A Bundle cannot hold a JsonObject, so params travel as a JSON string. These
                    // keys are the ones retryRequest reads back.
                    Bundle msgBundle = new Bundle();
                    msgBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    msgBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    msgBundle.putString("PARAM_API_TAG", apiTag);
                    msgBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(params, JsonObject.class));
                    // The tag API_UPDATE_HW is the case in retryRequest that calls updateHomework
                    // again with these same values.
                    refreshOnUnauthorized(error, msgBundle, "API_UPDATE_HW");
                } else {
                    // A 401 that does not call for a token refresh ends the request with the
                    // server's message on the failure notification.
                    updateNotification(notificationId, notifTitle, error.getErrorMessage());
                }
            } else {
                // Example: a 500 reply lands here, and the notification shows whatever message
                // RetrofitException extracts from that response.
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                updateNotification(notificationId, notifTitle, error.getErrorMessage());
            }
        } catch (IOException e) {
            updateNotification(notificationId, notifTitle, "Error processing request !!");
        }
    }

    @Override
    public void createTutorHomework(final int notificationId, JsonObject params, String apiTag, String notifTitle) {
        // Same start, status and refresh handling as updateHomework, but against createHomework
        // and with its own retry tag.
        service.sendNotification(1, notificationId, notifTitle, "Processing upload !!");
        Call<BaseResponseModel> call = getDataManager().createHomework(getDataManager().getAccessToken(), params);
        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                broadcastStatus(notificationId, notifTitle, "Added Successfully !!", apiTag);
                // params must carry a numeric sendSMS member. A value of 1 turns SMS on for the
                // service, and any other number turns it off.
                service.setSmsEnabled(params.get("sendSMS").getAsInt() == 1);
            } else if (response.code() == 401) {
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                if (error.shouldRefreshToken()) {
                    Bundle msgBundle = new Bundle();
                    msgBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    msgBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    msgBundle.putString("PARAM_API_TAG", apiTag);
                    msgBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(params, JsonObject.class));
                    // API_CREATE_TUTOR_HW routes a retry back to createTutorHomework.
                    refreshOnUnauthorized(error, msgBundle, "API_CREATE_TUTOR_HW");
                } else {
                    updateNotification(notificationId, notifTitle, error.getErrorMessage());
                }
            } else {
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                updateNotification(notificationId, notifTitle, error.getErrorMessage());
            }
        } catch (IOException e) {
            updateNotification(notificationId, notifTitle, "Error processing request !!");
        }
    }

    @Override
    public void createFolder(final int notificationId, JsonObject params, String apiTag, String notifTitle) {
        // Same flow again for folders. On success the parent folder id is handed to the service.
        service.sendNotification(1, notificationId, notifTitle, "Processing upload !!");
        Call<BaseResponseModel> call = getDataManager().createFolder(getDataManager().getAccessToken(), params);
        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                broadcastStatus(notificationId, notifTitle, "Added Successfully !!", apiTag);
                // Passes the raw JsonElement from params, which is null when params has no
                // parentFolderId member.
                service.onFolderCreated(params.get("parentFolderId"));
            } else if (response.code() == 401) {
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                if (error.shouldRefreshToken()) {
                    Bundle msgBundle = new Bundle();
                    msgBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    msgBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    msgBundle.putString("PARAM_API_TAG", apiTag);
                    msgBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(params, JsonObject.class));
                    // API_CREATE_FOLDER routes a retry back to createFolder.
                    refreshOnUnauthorized(error, msgBundle, "API_CREATE_FOLDER");
                } else {
                    updateNotification(notificationId, notifTitle, error.getErrorMessage());
                }
            } else {
                RetrofitException error = RetrofitException.create(response.raw().request().url().toString(),response,null);
                updateNotification(notificationId, notifTitle, error.getErrorMessage());
            }
        } catch (IOException e) {
            updateNotification(notificationId, notifTitle, "Error processing request !!");
        }
    }

    // Updates the notification and broadcasts the given action locally
    private void broadcastStatus(int notificationId, String title, String statusDescription, String action) {
        // Code 2 goes only through this method, and only after a 200 reply.
        service.sendNotification(2, notificationId, title, statusDescription);
        // The caller's apiTag becomes the Intent action, so receivers registered for that tag
        // learn of the success. The Intent carries no extras.
        Intent statusIntent = new Intent(action);
        // The service serves as the Context, and LocalBroadcastManager keeps delivery inside this
        // app's process.
        LocalBroadcastManager.getInstance(service).sendBroadcast(statusIntent);
    }

    /**
     * Shared failure path for every request: code 3 with the given message, on the same
     * notification id.
     */
    private void updateNotification(int notificationId, String title, String errMsg) {
        service.sendNotification(3, notificationId, title, errMsg);
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Dispatches on the tag given to refreshOnUnauthorized. An unknown tag matches no case, so
        // nothing is retried.
        switch (apiTag) {
            case "API_UPDATE_HW":
                // Rebuilds the JsonObject from the string stored under PARAM_JSON_OBJECT. The
                // stored PARAM_API_TAG becomes the broadcast action again, so a retried success
                // notifies the same receivers.
                updateHomework(bundle.getInt("PARAM_NOTIF_ID"), new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_CREATE_TUTOR_HW":
                createTutorHomework(bundle.getInt("PARAM_NOTIF_ID"), new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_CREATE_FOLDER":
                createFolder(bundle.getInt("PARAM_NOTIF_ID"), new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
        }
    }
}
