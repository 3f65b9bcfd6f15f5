/*
 * Runs the folder-detail, add-attachment, remove-attachment and delete-folder API calls for the
 * view. Each call passes the access token and a JSON body or id to DataManager, runs on the io
 * scheduler, delivers on the ui scheduler, and joins the shared CompositeDisposable. Every
 * callback first checks isAttached, so a detached view receives nothing. Failures go to
 * handleApiError with a tag, and retryRequest uses that tag to repeat the call with the folderId
 * stored by setFolderId.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FolderDetailPresenterImpl<V extends FolderDetailView> extends BasePresenter<V> implements FolderDetailPresenter<V> {

    /**
     * Set by the activity before the first load. Only retryRequest reads it; the other methods
     * take the id as an argument.
     */
    private int folderId;

    @Inject
    public FolderDetailPresenterImpl(DataManager dataManager,
                                     SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Shows the loading indicator before the request and hides it on either outcome; on success
     * the folder detail goes straight to showFolderDetail.
     */
    @Override
    public void loadFolderDetail(int folderId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getFolderDetail(getDataManager().getAccessToken(), folderId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((responceModel) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showFolderDetail(responceModel.getFolderDetail());
                    }
                }, (error) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) error, null, "API_FOLDER_DETAIL");
                    }
                }));
    }

    public int getFolderId() {
        return folderId;
    }

    @Override
    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    /**
     * Unlike the other calls, this one does not call showLoading, because the activity already
     * shows a progress dialog for step 2. Both outcomes close that dialog with hideProgressDialog.
     */
    @Override
    public void addAttachment(int folderId, Attachment attachment) {
        getCompositeDisposable().add(getDataManager().addAttachment(getDataManager().getAccessToken(), buildAddAttachmentBody(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((responceModel) -> {
                    if (isAttached()) {
                        getMvpView().hideProgressDialog();
                        getMvpView().onAttachmentAdded();
                    }
                }, (error) -> {
                    if (isAttached()) {
                        getMvpView().hideProgressDialog();
                        // The attachment is stored in the bundle so that retryRequest can resend
                        // the same attachment.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                        handleApiError((RetrofitException) error, bundle, "API_ADD_ATTACHMENT");
                    }
                }));
    }

    @Override
    public void removeAttachment(int folderId, Attachment attachment) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteAttachment(getDataManager().getAccessToken(), buildRemoveAttachmentBody(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((responceModel) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onAttachmentRemoved();
                    }
                }, (error) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                        handleApiError((RetrofitException) error, bundle, "API_DELETE_ATTACHMENT");
                    }
                }));
    }

    @Override
    public void deleteFolder(int folderId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().deleteFolder(getDataManager().getAccessToken(), buildDeleteFolderBody(folderId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((responceModel) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onFolderDeleted();
                    }
                }, (error) -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) error, null, "API_DELETE_FOLDER");
                    }
                }));
    }

    /**
     * Example with folderId 7: {folderId: 7, attachments: [{fileName, format, public_id, url}]};
     * the array holds exactly one entry taken from the uploaded attachment.
     */
    private JsonObject buildAddAttachmentBody(int folderId, Attachment attachment) {
        JsonObject object = new JsonObject();
        object.addProperty("folderId", folderId);
        JsonArray ja = new JsonArray();
        JsonObject jo = new JsonObject();
        jo.addProperty("fileName", attachment.getFileName());
        jo.addProperty("format", attachment.getFormat());
        jo.addProperty("public_id", attachment.getPublic_id());
        jo.addProperty("url", attachment.getUrl());
        ja.add(jo);
        object.add("attachments", ja);
        return object;
    }

    /**
     * Example with folderId 7: {folderId: 7, attachmentsIdColl: [attachment id]}; only the
     * attachment's id is sent.
     */
    private JsonObject buildRemoveAttachmentBody(int folderId, Attachment attachment) {
        JsonObject object = new JsonObject();
        object.addProperty("folderId", folderId);
        JsonArray ja = new JsonArray();
        ja.add(attachment.getId());
        object.add("attachmentsIdColl", ja);
        return object;
    }

    /**
     * Example: deleting folder 7 sends {folderIdColl: [7]}, with no top-level folderId field as
     * the other bodies have.
     */
    private JsonObject buildDeleteFolderBody(int folderId) {
        JsonObject object = new JsonObject();
        JsonArray ja = new JsonArray();
        ja.add(folderId);
        object.add("folderIdColl", ja);
        return object;
    }

    /**
     * The two attachment tags read PARAM_ATTACHMENT from the bundle, while the other tags ignore
     * the bundle, which is null for them. An unknown tag does nothing.
     */
    @Override
    public void retryRequest(Bundle bundle, String tag) {
        switch (tag) {
            case "API_FOLDER_DETAIL":
                loadFolderDetail(getFolderId());
                break;
            case "API_ADD_ATTACHMENT":
                addAttachment(getFolderId(), bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_DELETE_ATTACHMENT":
                removeAttachment(getFolderId(), bundle.getParcelable("PARAM_ATTACHMENT"));
                break;
            case "API_DELETE_FOLDER":
                deleteFolder(getFolderId());
                break;
        }
    }

    // Part after the last slash
    @Override
    public String getFileName(String key) {
        // Example: notes/week1/a.pdf gives a.pdf. With no slash, lastIndexOf returns -1, so
        // substring(0) returns the whole key.
        key = key.substring(key.lastIndexOf("/") + 1);
        return key;
    }

    // Part from the last dot on
    @Override
    public String getFileExtension(String topicName) {
        // "a.b.json" gives ".json", dot included; with no dot it gives "".
        int dot = topicName.lastIndexOf(".");
        return dot < 0 ? "" : topicName.substring(dot);
    }

    @Override
    public String getDownloadLocation() {
        return "ValmeraFreeResources";
    }

    // Inserts a blurred 300x300 transformation right after "upload/"
    @Override
    public String getImageUrl(String logoUrl) {
        // Example: a URL ending in image/upload/v12/x.jpg becomes one ending in
        // image/upload/w_300,h_300,e_blur:500/v12/x.jpg.
        logoUrl = CommonUtils.insertAt(logoUrl, "w_300,h_300,e_blur:500/", logoUrl.indexOf("upload/") + "upload/".length());
        return logoUrl;
    }
}
