/*
 * Builds a Cloudinary client on the main thread, does an unsigned upload of one file on a worker
 * thread, then turns the returned map into an Attachment or a failure for the AttachmentCallback.
 * The file and folder come from the constructor, and setCallback must run before the result
 * arrives. The error caught in the background is kept in a field so the main-thread step can pass
 * it on.
 */
package co.valmera.app.utils;

import android.os.AsyncTask;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;

import com.cloudinary.Cloudinary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads one file in the background and hands the result to the callback on the main thread. The
 * result is null when the upload throws, and the callback's failure then carries what was thrown.
 */
public class CloudinaryUploadTask extends AsyncTask<Void, Integer, HashMap> {

    private AttachmentCallback callback;
    private File file;
    private String cloudinaryFolder;
    private Cloudinary cloudinary;
    private Exception uploadError;

    public void setCallback(AttachmentCallback callback) {
        this.callback = callback;
    }

    public CloudinaryUploadTask(File file, String cloudinaryFolder) {
        this.file = file;
        this.cloudinaryFolder = cloudinaryFolder;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the calling thread before the worker starts, so a null file or folder makes
        // execute() throw here and no upload begins.
        if (file == null || cloudinaryFolder == null) {
            throw new RuntimeException("Set file and cloudinaryFolder before calling execute()");
        }

        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        // The system property valmera.api.url points the uploads at that server instead.
        if (System.getProperty("valmera.api.url") != null) {
            // Trailing slashes are trimmed, so a value ending in "/api//" becomes "/api".
            config.put("upload_prefix", System.getProperty("valmera.api.url").replaceAll("/+$", ""));
        }
        cloudinary = new Cloudinary(config);
    }

    @Override
    protected HashMap doInBackground(Void... voids) {

        Map uploadResult = null;

        try {
            final Map options = new HashMap();
            // "auto" lets the service detect whether the file is an image, a video or a raw file.
            options.put("resource_type", "auto");
            uploadResult = cloudinary.uploader().unsignedUpload(file, cloudinaryFolder, options);
        } catch (Exception e) {
            e.printStackTrace();
            uploadError = e;
        }

        return (HashMap) uploadResult;
    }

    @Override
    protected void onPostExecute(HashMap hashMap) {
        handleUploadResult(hashMap);
    }

    protected void handleUploadResult(HashMap hashMap) {
        if (hashMap == null) {
            callback.onFailure(uploadError);
        } else {

            try {
                String url = (String) hashMap.get("secure_url");
                String version = (String) hashMap.get("public_id");
                String format = null;
                // Without a format entry the extension comes from the URL: ".../v1/doc.pdf" gives
                // "pdf", while ".../v1/doc" has no dot after the last slash and gives "".
                if (hashMap.get("format") == null) {
                    int dot = url.lastIndexOf('.');
                    format = dot > url.lastIndexOf('/') ? url.substring(dot + 1) : "";
                } else {
                    format = (String) hashMap.get("format");
                }

                callback.onAttachment(new Attachment(format, version, url, file.getName()));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(null);
            }
        }
    }
}
