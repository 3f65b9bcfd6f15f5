/*
 * Runs an announcement send on an AsyncTask worker thread. It unpacks a Message, uploads each
 * photo and document file that exists on disk, and hands the message, paths and collected
 * attachment JSON to a SendListener. Photos are compressed through the listener before the size
 * check, but documents are not. One uploadFailed flag, set by the size checks and by the upload
 * failure callback, decides at the end whether the send goes ahead or only the failed state is
 * reported. Every listener call is guarded, so without a listener the uploads still run but no
 * result leaves the task.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.utils.CloudinaryUploader;
import co.valmera.app.utils.CommonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

public class AnnouncementSendTask extends AsyncTask<Message, Void, Void> {
    /**
     * Set through setListener before the task executes. Every callback in this class is skipped
     * while it is null, and that includes photo compression.
     */
    private SendListener listener;
    /**
     * Set true by a failed size check or by an upload failure, and read by dispatchSend after both
     * upload loops. Nothing in this class clears it, and an AsyncTask instance can execute only
     * once.
     */
    private boolean uploadFailed;

    /**
     * The callbacks are invoked from doInBackground, so they run on the worker thread, not the
     * main thread. compressFile must return the file that is then size-checked and uploaded in
     * place of the original.
     */
    public interface SendListener {
        File compressFile(File file);

        void onSendComplete(int sendMode);

        void onBatchSend(int sendMode, BatchBaseModel batch, ArrayList<String> photo_paths, ArrayList<String> doc_paths, String msg,
                         JsonArray attachments, boolean sendSMS);

        void onBatchesSend(int sendMode, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                           ArrayList<String> doc_paths, String msg, JsonArray attachments, boolean sendSMS);

        void onFilesUploaded(boolean updateUI, int msgToDeliver, int sendMode, BatchBaseModel batch, ArrayList<BatchBaseModel> batches,
                             ArrayList<String> photo_paths, ArrayList<String> doc_paths, String msg, JsonArray attachments);
    }

    @Override
    protected Void doInBackground(Message... messages) {
        return sendAnnouncement(messages);
    }

    /**
     * Package-private. Call it before execute, because sendAnnouncement reads the field while the
     * task runs.
     */
    void setListener(SendListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the send mode from arg1 and the payload from the Bundle keys param_message,
     * param_batch_details, param_batches, param_photos, param_docs and PARAM_SEND_SMS. A missing
     * path list becomes an empty list, so the upload loops need no null checks, and sendSMS
     * defaults to true. An empty messages array throws at messages[0].
     */
    protected Void sendAnnouncement(Message... messages) {
        Message msg = messages[0];
        int sendMode = msg.arg1;
        Bundle data = msg.getData();
        ArrayList<String> photo_paths, doc_paths;
        BatchBaseModel batch = null;
        ArrayList<BatchBaseModel> batches = null;
        String message = null;
        if (data != null) {
            if (data.getString("param_message") != null) {
                message = data.getString("param_message");
            }
            if (data.getParcelable("param_batch_details") != null) {
                batch = data.getParcelable("param_batch_details");
            }
            if (data.getParcelableArrayList("param_batches") != null) {
                batches = data.getParcelableArrayList("param_batches");
            }
            if (data.getStringArrayList("param_photos") != null) {
                photo_paths = data.getStringArrayList("param_photos");
            } else {
                photo_paths = new ArrayList<>();
            }
            if (data.getStringArrayList("param_docs") != null) {
                doc_paths = data.getStringArrayList("param_docs");
            } else {
                doc_paths = new ArrayList<>();
            }

            // attachments is passed as null here, so dispatchSend always starts from a fresh empty
            // JsonArray.
            dispatchSend(sendMode, batch, batches, photo_paths, doc_paths, message, null, data.getBoolean("PARAM_SEND_SMS", true));
        }

        // Runs even when the Bundle is null and nothing was dispatched, so a set listener always
        // hears completion with the same arg1 mode.
        if (listener != null) {
            listener.onSendComplete(msg.arg1);
        }
        return null;
    }

    private void dispatchSend(int sendMode, BatchBaseModel batch, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                              ArrayList<String> doc_paths, String message, JsonArray attachments, boolean sendSMS) {
        // This one array is shared by every uploadFile call of the send, so all attachment entries
        // collect in one place.
        if (attachments == null)
            attachments = new JsonArray();


        // Photo uploads are started before document uploads.
        if (photo_paths.size() > 0) {
            uploadPhotos(sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
        }

        if (doc_paths.size() > 0) {
            uploadDocs(sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
        }

        // A failed upload shows the failed state and sends nothing. Otherwise a non-null batches
        // list takes precedence. If both are null, deliverToBatch still runs with a null batch.
        if (uploadFailed) {
            if (listener != null) {
                listener.onFilesUploaded(false, 3, sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
            }
        } else if (batches != null) {
            deliverToBatches(sendMode, batches, photo_paths, doc_paths, message, attachments, sendSMS);
        } else {
            deliverToBatch(sendMode, batch, photo_paths, doc_paths, message, attachments, sendSMS);
        }
    }

    private void uploadPhotos(int sendMode, BatchBaseModel batch, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                              ArrayList<String> doc_paths, String message, JsonArray attachments) {
        // A path whose file does not exist is skipped without setting uploadFailed. For example,
        // with paths a.jpg and gone.jpg and only a.jpg on disk, one file is uploaded and the send
        // can still succeed.
        for (int i = 0; i < photo_paths.size(); i++) {

            File photo = new File(photo_paths.get(i));
            if (photo.exists()) {

                if (this.listener != null) {
                    // The size check below runs on the compressed file, so a large photo can pass
                    // if compression shrinks it enough.
                    photo = listener.compressFile(photo);
                }

                // A file that fails the size check fails the send, as a failed upload does.
                if (CommonUtils.isFileSizeValid(photo)) {
                    uploadFile(photo, sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
                } else {
                    uploadFailed = true;
                }
            }
        }
    }

    private void uploadDocs(int sendMode, BatchBaseModel batch, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                            ArrayList<String> doc_paths, String message, JsonArray attachments) {
        // Follows the same rules as uploadPhotos but without compression: a missing file is
        // skipped and an oversized one fails the whole send.
        for (int i = 0; i < doc_paths.size(); i++) {
            File doc = new File(doc_paths.get(i));
            if (doc.exists()) {
                if (CommonUtils.isFileSizeValid(doc)) {
                    uploadFile(doc, sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
                } else {
                    uploadFailed = true;
                }
            }
        }
    }

    /**
     * The listener is told before the upload starts (updateUI true, msgToDeliver 1). Each
     * attachment reported back adds one JSON entry. A failed file leaves no entry and marks the
     * upload failed.
     */
    private void uploadFile(File file, int sendMode, BatchBaseModel batch, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                            ArrayList<String> doc_paths, String message, JsonArray attachments) {
        if (listener != null) {
            listener.onFilesUploaded(true, 1, sendMode, batch, batches, photo_paths, doc_paths, message, attachments);
        }
        CloudinaryUploader uploader = new CloudinaryUploader(file, "eyebnrh9");
        // Each uploaded file is appended to the shared attachments array
        uploader.setListener(new AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                JsonObject obj = new JsonObject();
                obj.addProperty("format", attachment.getFormat());
                obj.addProperty("public_id", attachment.getPublic_id());
                obj.addProperty("url", attachment.getUrl());
                obj.addProperty("fileName", attachment.getFileName());
                // This is the array that dispatchSend later passes to the delivery or failure
                // callback, so the entries added here reach the listener.
                attachments.add(obj);
            }

            @Override
            public void onFailure(Exception e) {
                // dispatchSend checks this flag after the loops and then reports the failed state
                // instead of delivering.
                uploadFailed = true;
            }
        });
        uploader.upload();
    }

    /**
     * Forwards the arguments unchanged to onBatchSend; with no listener, nothing is sent.
     */
    private void deliverToBatch(int sendMode, BatchBaseModel batch, ArrayList<String> photo_paths, ArrayList<String> doc_paths,
                                String message, JsonArray attachments, boolean sendSMS) {
        if (this.listener != null) {
            listener.onBatchSend(sendMode, batch, photo_paths, doc_paths, message, attachments, sendSMS);
        }
    }

    /**
     * Forwards the whole list in one onBatchesSend call rather than making one call per batch.
     */
    private void deliverToBatches(int sendMode, ArrayList<BatchBaseModel> batches, ArrayList<String> photo_paths,
                                  ArrayList<String> doc_paths, String message, JsonArray attachments, boolean sendSMS) {
        if (listener != null) {
            listener.onBatchesSend(sendMode, batches, photo_paths, doc_paths, message, attachments, sendSMS);
        }
    }

}
