package co.valmera.app.utils;

import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;

import java.io.File;

/**
 * CloudinaryUploadTask run on the calling thread: upload() returns once the listener has heard the
 * result. For callers that are already in the background and need the attachment before they go
 * on.
 */
public class CloudinaryUploader extends CloudinaryUploadTask {

    public CloudinaryUploader(File file, String uploadPreset) {
        super(file, uploadPreset);
    }

    public void setListener(AttachmentCallback listener) {
        setCallback(listener);
    }

    public void upload() {
        onPreExecute();
        handleUploadResult(doInBackground());
    }
}
