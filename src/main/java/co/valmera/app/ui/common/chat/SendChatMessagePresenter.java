/*
 * Sends a stored chat message to the server for SendChatMessageService and keeps the local
 * database and the caller's ResultReceiver in step with the outcome. sendMessage posts the message
 * on the io scheduler and handles the reply on the ui scheduler. On success the local row is
 * swapped for one carrying the server's id, timestamp and attachment URL. On failure the row is
 * marked not delivered. A failure that is a RetrofitException goes to refreshOnUnauthorized with a
 * Bundle that retryRequest can turn back into the same sendMessage call.
 */
package co.valmera.app.ui.common.chat;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbMessageDao;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.SyncBasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import javax.inject.Inject;

public class SendChatMessagePresenter extends SyncBasePresenter implements SendChatMessageContract {

    private SendChatMessageService service;

    @Inject
    public SendChatMessagePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setService(SendChatMessageService service) {
        this.service = service;
    }

    @Override
    public void sendMessage(final DbMessage message, final ResultReceiver messageStatusReceiver) {
        // The request body is built once, here, from the message as it stands, so any attachment
        // URL must already be set on it.
        getDataManager().sendMessage(getDataManager().getAccessToken(), message.getConversationId(), buildRequestBody(message))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // The server's reply supplies the message id, creation time and attachment
                    // URL. Every other field is copied from the local message.
                    Message deliveredMessage = model.getDeliveredMessage();
                    int messageId = deliveredMessage.getMessageId();
                    String messageCreatedAt = deliveredMessage.getMessageCreatedAt();
                    String attachmentUrl = deliveredMessage.getAttachmentUrl();

                    DbMessage newMessage = new DbMessage();
                    newMessage.setMessageText(message.getMessageText());
                    newMessage.setConversationId(message.getConversationId());
                    newMessage.setMessageStatus(DbMessage.STATUS.DELIVERED.getName());
                    newMessage.setId(message.getId());
                    newMessage.setAttachmentUrl(attachmentUrl);
                    newMessage.setMessageCreatedAt(messageCreatedAt);
                    newMessage.setMessageId(messageId);
                    newMessage.setMessageType(message.getMessageType());
                    newMessage.setSenderUserId(message.getSenderUserId());
                    newMessage.setLocalAttachmentUrl(message.getLocalAttachmentUrl());

                    // Replace the local copy with the delivered message
                    getDataManager().deleteMessage(message.getId());
                    // Deletion comes first because newMessage reuses the id of the row just
                    // deleted.
                    getDataManager().insertMessage(newMessage, newMessage.getConversationId());

                    Bundle messageBundle = new Bundle();
                    messageBundle.putParcelable("param_message", newMessage);
                    // Code 5 is sent only on this success path, with the new message parcelled
                    // under param_message.
                    messageStatusReceiver.send(5, messageBundle);
                }, e -> {
                    // Code 7 goes out before the status change reaches the database.
                    messageStatusReceiver.send(7, null);
                    message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());

                    // Both the in-memory copy, which goes into the retry bundle, and the stored
                    // row are set to NOT_DELIVERED.
                    updateMessageStatus(message.getId(), DbMessage.STATUS.NOT_DELIVERED.getName());

                    Bundle messageDataBundle = new Bundle();
                    messageDataBundle.putParcelable("Parcel_Message", message);
                    // ResultReceiver is Parcelable, so the same receiver rides in the bundle and a
                    // retry reports to the original caller.
                    messageDataBundle.putParcelable("Parcel_Result_Receiver", messageStatusReceiver);

                    // Errors of any other type stop here. Only a RetrofitException can lead to a
                    // retry.
                    if (e instanceof RetrofitException) {
                        refreshOnUnauthorized((RetrofitException) e, messageDataBundle, "Send_Message_API");
                    }
                });
    }

    private JsonObject buildRequestBody(DbMessage message) {
        JsonObject bodyRequest = new JsonObject();

        // The keys are the DAO property names, so the JSON keys follow the entity's field names.
        // Type and text are always sent.
        bodyRequest.addProperty(DbMessageDao.Properties.MessageType.name, message.getMessageType());
        bodyRequest.addProperty(DbMessageDao.Properties.MessageText.name, message.getMessageText());
        // TextUtils.isEmpty is true for both null and "", so a message without an uploaded
        // attachment sends no attachment key at all.
        if (!TextUtils.isEmpty(message.getAttachmentUrl())) {
            bodyRequest.addProperty(DbMessageDao.Properties.AttachmentUrl.name, message.getAttachmentUrl());
        }

        return bodyRequest;
    }

    @Override
    public void updateMessageStatus(Long messageId, String status) {
        getDataManager().updateMessageStatus(messageId, status);
    }

    @Override
    public void deleteMessage(Long messageId) {
        getDataManager().deleteMessage(messageId);
    }

    @Override
    public void retryRequest(Bundle messageDataBundle, String apiTag) {
        // Only Send_Message_API is handled. The two keys read here are the ones the error handler
        // in sendMessage writes.
        if (apiTag.equals("Send_Message_API")) {
            sendMessage(messageDataBundle.getParcelable("Parcel_Message"), messageDataBundle.getParcelable("Parcel_Result_Receiver"));
        }
    }
}
