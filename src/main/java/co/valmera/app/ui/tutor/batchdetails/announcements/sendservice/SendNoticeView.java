/*
 * Contract between SendNewNoticeService and SendNewNoticePresenter: the service passes itself in
 * with setService, then requests one- or multi-batch sends, each keyed by the notification id used
 * for its progress updates.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.sendservice;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;

public interface SendNoticeView extends MvpPresenter {
    void setService(SendNewNoticeService service);
    void sendSingleNotice(int notificationId, BatchBaseModel batchDetail, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS);
    void sendMultipleNotices(int notificationId, ArrayList<BatchBaseModel> batches, ArrayList<String> photosUri, ArrayList<String> docsUri, String notice, JsonArray array, boolean sendSMS);
}
