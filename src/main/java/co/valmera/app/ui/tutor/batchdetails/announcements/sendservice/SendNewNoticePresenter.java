/*
 * Sends a composed announcement to the server for one batch or for several, and reports each stage
 * back to the owning service as notification status 1 (sending), 2 (sent) or 3 (failed) under the
 * same notification id. setService must be called before either send method, because every path
 * calls back into the service. On a 401 that asks for a token refresh, the call's arguments are
 * packed into a Bundle under an API tag and passed to refreshOnUnauthorized. retryRequest unpacks
 * such a Bundle by its tag and repeats the matching send.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class SendNewNoticePresenter extends SyncBasePresenter implements SendNoticeView {

    /**
     * Owning service, used for notification updates, analytics tracking and as the Context for the
     * local broadcast; null until setService runs.
     */
    private SendNewNoticeService service;

    @Inject
    public SendNewNoticePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(SendNewNoticeService service) {
        this.service = service;
    }

    @Override
    public void sendSingleNotice(int notificationId, BatchBaseModel batchDetail, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS) {
        // Shows the in-progress notification before the request; isAttachment is false, so the
        // service shows the plain sending text rather than an upload count.
        service.onFilesUploaded(false, 1, notificationId, null, null, photosUri, docsUri, notice, array);

        JsonObject gsonObject = buildSingleBody(notice, array, sendSMS);
        // The access token is read at call time, so a repeat through retryRequest reads it again.
        Call<NoticeHistoryModel> call = getDataManager().createAnnouncement(getDataManager().getAccessToken(), batchDetail.getBatchCode(), gsonObject);

        try {
            // Retrofit's execute() is synchronous, so this method blocks its thread until the
            // response arrives; network failures surface as the IOException caught below.
            Response<NoticeHistoryModel> response = call.execute();
            if (response.code() == 200) {
                service.trackAnnouncementAdd(sendSMS);
                // Only exactly 200 counts as success, and any other code, 2xx included, ends in
                // the failed notification; the first item of the response data is what gets
                // broadcast.
                onUploadSuccess(response.body().getData().get(0), notificationId, photosUri, docsUri, notice, array);
            } else {
                if (response.code() == 401) {
                    // Wraps the 401 so needsTokenRefresh can tell an expired token from other
                    // unauthorized replies; the latter are treated as plain failures.
                    RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if (e.needsTokenRefresh()) {
                        // Every argument is saved so the call can be replayed; keys and tag must
                        // match those read in retryRequest exactly, including the upper-case
                        // send-SMS key.
                        Bundle args = new Bundle();
                        args.putParcelable("param_batch",batchDetail);
                        args.putInt("param_notif_id",notificationId);
                        args.putStringArrayList("param_photos",photosUri);
                        args.putStringArrayList("param_docs",docsUri);
                        args.putString("param_message",notice);
                        args.putBoolean("PARAM_SEND_SMS",sendSMS);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        // A JsonArray cannot go into a Bundle, so it is stored as JSON text; Gson
                        // writes a null array as the string "null", which retryRequest checks for.
                        args.putString("param_json_array",gson.toJson(array));
                        refreshOnUnauthorized(e, args, "Send_New_Announcement_API");
                    } else {
                        onUploadError(notificationId, photosUri, docsUri, notice, array);
                    }
                } else {
                    onUploadError(notificationId, photosUri, docsUri, notice, array);
                }
            }

        } catch (IOException e1) {
            // Timeouts and connection failures go straight to the failed notification.
            onUploadError(notificationId, photosUri, docsUri, notice, array);
        }
    }

    /**
     * Body for one batch: description, attachments only when the array is non-null and non-empty,
     * and sendSMS as an integer, e.g. true gives "sendSMS":1.
     */
    private JsonObject buildSingleBody(String notice, JsonArray array, boolean sendSMS) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("description", notice);

        if (array != null && array.size() > 0)
            gsonObject.add("attachments", array);

        gsonObject.addProperty("sendSMS", sendSMS ? 1 : 0);

        return gsonObject;
    }

    @Override
    public void sendMultipleNotices(int notificationId, ArrayList<BatchBaseModel> batches, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS) {
        // Same flow as sendSingleNotice, but all batches go in one request, and on a 401 the whole
        // batch list is saved for the replay.
        service.onFilesUploaded(false, 1, notificationId, null, null, photosUri, docsUri, notice, array);

        JsonObject gsonObject = buildMultipleBody(notice, batches, array, sendSMS);
        Call<BaseResponseModel> call = getDataManager().createMultipleAnnouncements(getDataManager().getAccessToken(), gsonObject);

        try {
            Response<BaseResponseModel> response = call.execute();
            if (response.code() == 200) {
                service.trackMultiAnnouncementAdd(sendSMS);
                // Passes null as the item, so the broadcast's announcement extra is null for
                // multi-batch sends.
                onUploadSuccess(null, notificationId, photosUri, docsUri, notice, array);
            } else {
                if (response.code() == 401) {
                    RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                    if (e.needsTokenRefresh()) {
                        Bundle args = new Bundle();
                        args.putParcelableArrayList("param_selected_batches",batches);
                        args.putInt("param_notif_id",notificationId);
                        args.putStringArrayList("param_photos",photosUri);
                        args.putStringArrayList("param_docs",docsUri);
                        args.putString("param_message",notice);
                        args.putBoolean("PARAM_SEND_SMS",sendSMS);
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        args.putString("param_json_array",gson.toJson(array));
                        refreshOnUnauthorized(e, args, "Send_Multiple_Announcement_API");
                    } else {
                        onUploadError(notificationId, photosUri, docsUri, notice, array);
                    }
                } else {
                    onUploadError(notificationId, photosUri, docsUri, notice, array);
                }
            }

        } catch (IOException e1) {
            onUploadError(notificationId, photosUri, docsUri, notice, array);
        }
    }

    /**
     * Same body as the single case plus batchCodeColl, one code per batch in list order; an empty
     * list sends an empty array.
     */
    private JsonObject buildMultipleBody(String notice, ArrayList<BatchBaseModel> batches, JsonArray array, boolean sendSMS) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("description", notice);

        JsonArray batchColl = new JsonArray();
        for (BatchBaseModel batch : batches) {
            batchColl.add(batch.getBatchCode());
        }
        gsonObject.add("batchCodeColl", batchColl);

        if (array != null && array.size() > 0)
            gsonObject.add("attachments", array);

        gsonObject.addProperty("sendSMS", sendSMS ? 1 : 0);

        return gsonObject;
    }

    /**
     * notice is the server item from the single-batch response (null for multi-batch sends);
     * notice2 is the text shown in the notification.
     */
    private void onUploadSuccess(NoticeHistoryItem notice, int notificationId, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice2, JsonArray array) {
        service.onFilesUploaded(false, 2, notificationId, null, null, photosUri, docsUri, notice2, array);

        // The local broadcast lets in-app receivers for this action pick up the new announcement;
        // it uses the service as its Context, so setService must have run.
        Intent intent = new Intent("announcement_broadcast_event");
        intent.putExtra("param_new_announcement", notice);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }

    private void onUploadError(int notificationId, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array) {
        service.onFilesUploaded(false, 3, notificationId, null, null, photosUri, docsUri, notice, array);
    }

    /**
     * Replays a send from a Bundle built by the 401 branches above; an unrecognised tag does
     * nothing.
     */
    @Override
    public void retryRequest(Bundle args, String apiTag) {
        switch (apiTag) {
            case "Send_New_Announcement_API":
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The text "null" maps back to a null array; any other text is parsed, e.g. "[]"
                // gives an empty array that the body builder then leaves out.
                JsonArray array = "null".equals(args.getString("param_json_array")) ? null : gson.fromJson(args.getString("param_json_array"), JsonArray.class);
                sendSingleNotice(args.getInt("param_notif_id"),args.getParcelable("param_batch"),args.getStringArrayList("param_photos"),args.getStringArrayList("param_docs"),args.getString("param_message"),array,args.getBoolean("PARAM_SEND_SMS"));
                break;

            case "Send_Multiple_Announcement_API":
                com.google.gson.Gson gson2 = new com.google.gson.Gson();
                JsonArray array2 = "null".equals(args.getString("param_json_array")) ? null : gson2.fromJson(args.getString("param_json_array"), JsonArray.class);
                sendMultipleNotices(args.getInt("param_notif_id"),args.getParcelableArrayList("param_selected_batches"),args.getStringArrayList("param_photos"),args.getStringArrayList("param_docs"),args.getString("param_message"),array2,args.getBoolean("PARAM_SEND_SMS"));
                break;
        }
    }
}
