package co.valmera.app.ui.common.attachment;

import co.valmera.app.ui.base.MvpPresenter;

import com.google.gson.JsonObject;

/**
 * The blocking requests AttachmentUploadService runs once the files are uploaded. setService must
 * come first: every request reports through the service's notifications.
 */
@SuppressWarnings("rawtypes")
public interface AttachmentUploadContract extends MvpPresenter {

    void setService(AttachmentUploadService service);

    void updateHomework(int notificationId, JsonObject params, String apiTag, String notifTitle);

    void createTutorHomework(int notificationId, JsonObject params, String apiTag, String notifTitle);

    void createFolder(int notificationId, JsonObject params, String apiTag, String notifTitle);
}
