package co.valmera.app.ui.tutor.composemessage;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Each request runs on the io scheduler and reports on the ui scheduler. Failures pass a Bundle
 * and tag to handleApiError, and retryRequest uses them to repeat the call.
 */
public class CreateMessagePresenterImpl<V extends CreateMessageView> extends BasePresenter<V> implements CreateMessagePresenter<V> {

    @Inject
    public CreateMessagePresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBatchList() {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getBatchDetailsList(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            // The view may detach before the response arrives; without this check
                            // the callbacks would touch a gone view.
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showBatchList(response.getData());
                            }
                        }, throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                // Tag strings here must match the cases in retryRequest, or a
                                // retry does nothing.
                                handleApiError(
                                        (RetrofitException) throwable,
                                        null,
                                        "Batch_List_API"
                                );
                            }
                        }));
    }

    @Override
    public void loadBatches() {

        V mvpView = getMvpView();

        mvpView.showLoading();

        getCompositeDisposable().add(getDataManager()
                .getBatchesByType(getDataManager().getAccessToken(), 1)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showBatches(response);
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                handleApiError((RetrofitException) throwable, null, "API_GET_BATCHES");
                            }
                        }));
    }

    @Override
    public void sendEnquirySms(String message, String mobileNum, int enquiryId, int tutorId) {
        V mvpView = getMvpView();

        mvpView.showLoading();

        getCompositeDisposable().add(getDataManager()
                .updateCaretakerSettings(getDataManager().getAccessToken(),
                        enquiryId,
                        tutorId == -1 ? null : tutorId,
                        buildEnquiryBody(message, mobileNum))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().onEnquirySuccess();
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("param_message", message);
                                bundle.putInt("PARAM_ENQUIRY_ID", enquiryId);
                                // The raw tutorId, which may be -1, is stored so the retry maps it
                                // again.
                                bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
                                bundle.putString("PARAM_ENQUIRY_MOBILE", mobileNum);
                                handleApiError((RetrofitException) throwable, bundle, "API_SEND_ENQUIRY_SMS");
                            }
                        }));
    }

    private JsonObject buildEnquiryBody(String message, String mobileNum) {
        JsonObject body = new JsonObject();
        body.addProperty("messageText", message);
        body.addProperty("mobile", mobileNum);
        return body;
    }

    @Override
    public void sendBroadcast(final ArrayList<Selectable> recipients, final Message message) {
        // Nothing is shown at the start here; success and failure only hide the sending indicator.
        getCompositeDisposable().add(getDataManager()
                .sendBroadcast(getDataManager().getAccessToken(), buildBroadcastBody(recipients, message))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        response -> {
                            if (isAttached()) {
                                getMvpView().hideSendingIndicator();
                                getMvpView().onBroadcastSuccess();
                                getMvpView().logScreenEvent();
                            }
                        },
                        throwable -> {
                            if (isAttached()) {
                                getMvpView().hideSendingIndicator();
                                Bundle bundle = new Bundle();
                                // Bundle keys must match the ones read in retryRequest.
                                bundle.putParcelableArrayList("param_recipients", recipients);
                                bundle.putParcelable("param_message", message);
                                handleApiError((RetrofitException) throwable, bundle, "Send_Broadcast_API");
                            }
                        })
        );
    }

    /**
     * Example: recipients with ids 12 and 15 and text "Hi" give recipients [12,15], the message
     * type and messageText "Hi". An empty list gives an empty array.
     */
    private JsonObject buildBroadcastBody(ArrayList<Selectable> recipients, Message message) {

        JsonObject requestBody = new JsonObject();

        JsonArray recipientsArray = new JsonArray();

        for (Selectable seletedItem : recipients) {
            recipientsArray.add(seletedItem.getItemId());
        }

        requestBody.add("recipients", recipientsArray);
        requestBody.addProperty("messageType", message.getMessageType());

        // attachmentUrl and messageText are left out when null or empty.
        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            requestBody.addProperty("attachmentUrl", message.getAttachmentUrl());
        }

        if (!TextUtils.isEmpty(message.getMessage())) {
            requestBody.addProperty("messageText", message.getMessage());
        }

        return requestBody;
    }

    @Override
    public String getFileName(String session) {
        // Returns the part after the last '/'; "a/b/c" gives "c". Without a '/' the whole string
        // is returned.
        return session.substring(session.lastIndexOf("/") + 1);
    }

    @Override
    public String getFileExtension(String session) {
        // Keeps the last '.' too; "photo.v2.jpg" gives ".jpg". Without a '.' it gives "".
        int dot = session.lastIndexOf(".");
        return dot < 0 ? "" : session.substring(dot);
    }

    @Override
    public String getDownloadLocation() {
        return null;
    }

    @Override
    public String getImageUrl(String session) {
        String result;
        String uploadSegment = "upload/";
        String blurTransform = "w_300,h_300,e_blur:500/";
        // Inserts the blur transformation right after the "upload/" path segment.
        int insertIndex = session.indexOf(uploadSegment) + uploadSegment.length();
        result = CommonUtils.insertAt(session, blurTransform, insertIndex);
        return result;
    }

    @Override
    public void retryRequest(Bundle params, String tag) {
        // Unknown tags are ignored. params is null for Batch_List_API, which reads nothing from
        // it.
        switch (tag) {

            case "Batch_List_API":
                loadBatchList();
                break;

            case "Send_Broadcast_API":
                sendBroadcast(
                        params.getParcelableArrayList("param_recipients"),
                        params.getParcelable("param_message"));
                break;
            case "API_GET_BATCHES":
                loadBatches();
                break;

            case "API_SEND_ENQUIRY_SMS":
                sendEnquirySms(
                        params.getString("param_message"),
                        params.getString("PARAM_ENQUIRY_MOBILE"),
                        params.getInt("PARAM_ENQUIRY_ID"),
                        params.getInt("CARETAKER_TUTOR_ID")
                );
                break;
        }
    }
}
