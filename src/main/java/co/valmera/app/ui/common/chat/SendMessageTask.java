/*
 * Background step that runs before a chat message is sent. It reads the message and a
 * ResultReceiver from the Message's bundle, uploads a local attachment through CloudinaryUploader
 * if there is one, and then asks its Callback to send the message. Progress goes to the receiver
 * as integer codes: 8 before an upload, 6 before the send, 7 on failure. When processMessage
 * returns, the callback is told to stop the service for the start id carried in arg1.
 */
package co.valmera.app.ui.common.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.utils.CloudinaryUploader;

import java.io.File;
import java.io.FileNotFoundException;

public class SendMessageTask extends AsyncTask<Message, String, Void> {

    private Callback callback;

    @Override
    protected Void doInBackground(Message... messages) {
        return processMessage(messages);
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    protected Void processMessage(Message... messages) {
        // Only the first Message is used. Its bundle must hold param_result_receiver and
        // param_message.
        Message message = messages[0];
        Bundle dataBundle = message.getData();
        final ResultReceiver resultReceiver = dataBundle.getParcelable("param_result_receiver");
        final DbMessage dbMessage = (DbMessage) dataBundle.getParcelable("param_message");
        try {
            // A non-null local path selects the upload branch. The send then waits for the upload
            // listener instead of happening here.
            if (dbMessage.getLocalAttachmentUrl() != null) {
                // Attachment has to be uploaded before the message is sent
                resultReceiver.send(8, null);
                uploadAttachment(dbMessage, resultReceiver);
            } else {
                resultReceiver.send(6, null);
                if (callback != null) {
                    callback.sendMessage(dbMessage, resultReceiver);
                }
            }
        } catch (Exception e) {
            // An exception while starting the upload or the send reports code 7 and marks the
            // message NOT_DELIVERED, both in memory and through the callback.
            resultReceiver.send(7, null);

            dbMessage.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());

            if (callback != null) {
                callback.updateMessageStatus(dbMessage.getId(), DbMessage.STATUS.NOT_DELIVERED);
            }
            e.printStackTrace();
        }

        // Runs on every path, after success or a caught failure, once the branch above returns.
        if (callback != null) {
            callback.stopService(message.arg1);
        }

        return null;
    }

    private void uploadAttachment(final DbMessage message, final ResultReceiver resultReceiver) {
        File attachmentFile = new File(message.getLocalAttachmentUrl());

        CloudinaryUploader attachmentUploader = new CloudinaryUploader(attachmentFile,
                "UPLOAD_PRESET_PLACEHOLDER");
        attachmentUploader.setListener(new AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                // The uploaded URL is set on the message before sending, so the presenter's
                // request body carries it.
                message.setAttachmentUrl(attachment.getUrl());
                resultReceiver.send(6, null);
                if (callback != null) {
                    callback.sendMessage(message, resultReceiver);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Bundle messageBundle = null;
                // Example: if the local file is gone, the message is deleted and code 7 comes with
                // an empty Bundle. For any other failure the Bundle is null, which lets the
                // receiver tell the two cases apart.
                if (e instanceof FileNotFoundException) {
                    messageBundle = new Bundle();
                    if (callback != null) {
                        callback.deleteMessage(message.getId());
                    }
                }
                resultReceiver.send(7, messageBundle);

                message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());
                if (callback != null) {
                    callback.updateMessageStatus(message.getId(), DbMessage.STATUS.NOT_DELIVERED);
                }
            }
        });
        attachmentUploader.upload();
    }

    /**
     * Implemented by SendChatMessageService, which forwards each call to its presenter.
     */
    public interface Callback {
        void stopService(int startId);

        void sendMessage(DbMessage message, ResultReceiver respondRequestReceiver);

        void deleteMessage(Long id);

        void updateMessageStatus(Long id, DbMessage.STATUS status);
    }
}
