/*
 * Carries out the folder screen's network work: three load paths fetch a folder's contents (study
 * material, free-library video folder, batch folder from the tutor's or the student's side), and
 * the rest add or remove attachments, delete folders or videos, or flip a batch video's hidden
 * flag. Each call reads the access token from DataManager, sends the request on the io scheduler,
 * observes on the ui scheduler and adds the subscription to the shared CompositeDisposable.
 * Request bodies are Gson JsonObjects built by the private helpers. Results go to view callbacks;
 * each error is cast to RetrofitException and passed to handleApiError with a tag naming the
 * request and, in most methods, a Bundle of the call's arguments.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Presenter for the multilevel folder screen. Every callback checks isAttached before touching the
 * view, so a response that arrives after the view detaches is dropped.
 */
public class MultilevelFolderDetailsPresenterImpl<V extends MultilevelFolderDetailsView> extends BasePresenter<V> implements MultilevelFolderDetailsPresenter<V> {


    /**
     * Hands the three dependencies to BasePresenter; the methods below reach them again through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    MultilevelFolderDetailsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadStudyMaterialFolder(String parentFolderID) {
        // The loading indicator is shown here only when the view reports a network connection.
        // The success and error paths call hideLoading either way.
        if (getMvpView().isNetworkConnected()) {
            getMvpView().showLoading();
        }
        // subscribeOn(io) runs the request off the main thread and observeOn(ui) brings both
        // consumers back to it, so view calls happen on the UI thread. Holding the Disposable in
        // the shared CompositeDisposable means disposing or clearing that container cancels a call
        // still in flight. Every request in this class uses this same chain.
        getCompositeDisposable().add(getDataManager()
                .getMultilevelFolder(getDataManager().getAccessToken(), parentFolderID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<MultilevelFolderResponse>() {
                    @Override
                    public void accept(MultilevelFolderResponse model) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().showFolderDetails(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error bundle keeps the requested folder id under the
                        // "multi_details_api" key, the same string passed as the request tag.
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("multi_details_api", parentFolderID);
                            // The error is cast to RetrofitException for handleApiError, and the
                            // tag with the bundle tells it which request failed and for which
                            // folder id.
                            handleApiError(((RetrofitException) throwable), bundle, "multi_details_api");
                        }
                    }
                }));
    }

    @Override
    public void loadVideoFolder(String folderID) {
        // Unlike loadStudyMaterialFolder, this shows the loading indicator without checking the
        // network first.
        getMvpView().showLoading();
        Observable<FreeResourceV2ApiModel> observable = getDataManager()
                .getVideoFolderResources(getDataManager().getAccessToken(), folderID);
        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<FreeResourceV2ApiModel>() {
                    @Override
                    public void accept(FreeResourceV2ApiModel model) {
                        if (isAttached()) {
                            // The details are shown before the indicator is hidden;
                            // openBatchFolder and loadStudentBatchFolder use the same order.
                            getMvpView().showFolderDetails(model);
                            getMvpView().hideLoading();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            // The folder id goes in with putSerializable, which a String
                            // satisfies, under the same key the two batch loaders fill with
                            // putString. All three video-folder loaders report failures under the
                            // GET_FREE_RESOURCES_API tag.
                            bundle.putSerializable("PARAM_PARENT_FOLDER_ID", folderID);
                            handleApiError((RetrofitException) throwable, bundle, "GET_FREE_RESOURCES_API");
                        }
                    }
                }));
    }

    @Override
    public void openBatchFolder(String parentFolderID, BatchBaseModel selectedBatch) {
        // selectedBatch must be non-null: its batch code is read here to build the request and
        // again in the error handler, and a null batch throws NullPointerException before any
        // request is sent.
        getMvpView().showLoading();
        Observable<FreeResourceV2ApiModel> observable = getDataManager()
                .getFreeResourceFolder(getDataManager().getAccessToken(), selectedBatch.getBatchCode(), parentFolderID);

        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<FreeResourceV2ApiModel>() {
                    @Override
                    public void accept(FreeResourceV2ApiModel model) {
                        if (isAttached()) {
                            getMvpView().showFolderDetails(model);
                            getMvpView().hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            // Both the folder id and the batch code go into the error bundle, so
                            // the failed request can be described in full.
                            bundle.putString("PARAM_PARENT_FOLDER_ID", parentFolderID);
                            bundle.putString("PARAM_BATCH_ID", selectedBatch.getBatchCode());
                            handleApiError((RetrofitException) throwable, bundle, "GET_FREE_RESOURCES_API");
                        }
                    }
                }));
    }

    @Override
    public void addAttachment(int folderId, Attachment attachment) {
        // No loading indicator is shown for an add. Both outcomes call refreshFolders, so the view
        // reloads its list whether or not the server accepted the attachment.
        getCompositeDisposable().add(getDataManager()
                .addAttachment(getDataManager().getAccessToken(), buildAddAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel model) {
                        if (isAttached()) {
                            getMvpView().refreshFolders();
                            // A successful add is followed by showNoResults after the refresh.
                            getMvpView().showNoResults();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().refreshFolders();
                            Bundle bundle = new Bundle();
                            // The bundle carries both arguments of the call, the folder id as an
                            // int and the attachment as a Parcelable.
                            bundle.putInt("PARAM_FOLDER_ID", folderId);
                            bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                            handleApiError((RetrofitException) throwable, bundle, "API_ADD_ATTACHMENT");
                        }
                    }
                }));
    }

    /**
     * Wraps a single attachment in the list the endpoint expects. For example, folderId 12 gives
     * {"folderId":12,"attachments":[{"fileName":..,"format":..,"public_id":..,"url":..}]}.
     */
    private JsonObject buildAddAttachmentRequest(int folderId, Attachment attachment) {
        JsonObject requestModel = new JsonObject();
        requestModel.addProperty("folderId", folderId);
        JsonArray attachments = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        // Only the file name, format, public id and URL are sent; the attachment's id is not part
        // of this body.
        jsonObject.addProperty("fileName", attachment.getFileName());
        jsonObject.addProperty("format", attachment.getFormat());
        jsonObject.addProperty("public_id", attachment.getPublic_id());
        jsonObject.addProperty("url", attachment.getUrl());
        attachments.add(jsonObject);
        requestModel.add("attachments", attachments);
        return requestModel;
    }

    /**
     * isSelected picks the endpoint: true calls deleteVideoFolders and false calls deleteFolder.
     * Both send the same {"folderIdColl":[itemId]} body.
     */
    @Override
    public void deleteFolder(int itemId, boolean isSelected) {
        // The success path calls only onFolderDeleted and does not hide the indicator shown here;
        // only the error path calls hideLoading.
        getMvpView().showLoading();
        // Both branches assign the observable, so it is never null when subscribed below.
        Observable<BaseResponseModel> observable = null;
        if (isSelected) {
            observable = getDataManager().deleteVideoFolders(getDataManager().getAccessToken(), buildFolderIdsRequest(itemId));
        } else {
            observable = getDataManager().deleteFolder(getDataManager().getAccessToken(), buildFolderIdsRequest(itemId));
        }
        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel model) {
                        if (isAttached()) {
                            getMvpView().onFolderDeleted();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            // No bundle is built for a failed folder delete, and deleteBatchFolder
                            // reports under the same API_DELETE_FOLDER tag.
                            handleApiError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
                        }
                    }
                }));
    }

    @Override
    public String getTagNames(ArrayList<NameId> tags) {
        String string = "";
        // A null or empty list returns the empty string without building anything. For example,
        // tags named Math and Physics give "Math, Physics".
        if (tags == null || tags.size() == 0) {
            return string;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                // The check is on the builder's length, not on i, so an empty first name leaves
                // the builder empty and the next name then goes in with no separator before it.
                NameId element = tags.get(i);
                // The separator is added only once the builder holds text, so the result never
                // starts with ", ".
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(element.getName());
                } else {
                    stringBuilder.append(", ").append(element.getName());
                }
            }
            string = stringBuilder.toString();
        }
        return string;
    }

    @Override
    public String formatDuration(String date) {
        // The duration string is parsed with the pattern held in the time_format_date_chat string
        // resource, read through the view's activity context, so this method needs the view and
        // its context to be available.
        Date canvasDate = CommonUtils.parseDate(date, getMvpView().getActivityContext().getString(R.string.time_format_date_chat));

        // Calendar.getInstance uses the device's default time zone and locale, so the fields read
        // below are local time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(canvasDate);

        String label = "";

        // The hour is dropped when zero, the minute only when the hour is zero too. For example,
        // 10:15:30 gives "10:15:30", 00:15:30 gives "15:30", and 10:00:30 gives "10:00:30".
        if (cal.get(Calendar.HOUR_OF_DAY) != 0) {
            label = label.concat(CommonUtils.padTwoDigits(String.valueOf(cal.get(Calendar.HOUR_OF_DAY))))
                    .concat(":");
        }
        // Testing the hour again here keeps a zero minute whenever the hour is non-zero, so the
        // seconds never sit directly after the hour.
        if (cal.get(Calendar.HOUR_OF_DAY) != 0 || cal.get(Calendar.MINUTE) != 0) {
            label = label.concat(CommonUtils.padTwoDigits(String.valueOf(cal.get(Calendar.MINUTE))))
                    .concat(":");
        }

        // Seconds are always appended, so a label never ends in ":".
        label = label.concat(CommonUtils.padTwoDigits(String.valueOf(cal.get(Calendar.SECOND))));
        // A midnight time yields "00" from the seconds alone, and this widens it to "00:00".
        if (label.equals("00"))
            label = "00:00";

        return label;
    }

    @Override
    public void onItemToggled(int position, boolean isActive, BatchBaseModel mSelectedBatchh, int videoId) {
        // The request names the batch by its code and the video by videoId, with the isHidden body
        // from buildHiddenRequest, so mSelectedBatchh must be non-null.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateBatchResource(getDataManager().getAccessToken(), mSelectedBatchh.getBatchCode(), videoId, buildHiddenRequest(isActive))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            // The state passed to showSearchBar is the isActive value that was
                            // sent, not anything read from the response.
                            getMvpView().showSearchBar(isActive);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putInt("param_video_id", videoId);
                            // The bundle keeps the video id and the requested state under the
                            // API_ACTIVE_INACTIVE tag.
                            bundle.putBoolean("PARAM_ACTIVE_INACTIVE", isActive);
                            handleApiError((RetrofitException) throwable, bundle, "API_ACTIVE_INACTIVE");
                        }
                    }
                }));
    }

    @Override
    public void deleteVideo(int itemID, BatchBaseModel mSelectedBatchh, int batchID) {
        getMvpView().showLoading();

        Observable<BaseResponseModel> observable = null;
        // A null batch selects the free-library delete, whose body from buildDeleteResourceRequest
        // carries the third argument as parentFolderId; a non-null batch selects
        // deleteBatchResource by batch code and item id, and the third argument takes no part in
        // that branch.
        if (mSelectedBatchh == null) {
            observable = getDataManager()
                    .deleteVideo(getDataManager().getAccessToken(), buildDeleteResourceRequest(itemID, batchID));
        } else {
            observable = getDataManager()
                    .deleteBatchResource(getDataManager().getAccessToken(), mSelectedBatchh.getBatchCode(), itemID);
        }
        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel baseResponseModel) {
                        // On success the view shows a confirmation, hides the no-results state and
                        // calls logScreenEvent.
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().showInfo("Deleted Successfully !!");
                            getMvpView().onVideoDeleted();
                            getMvpView().logScreenEvent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            // Both branches report failures under DELETE_RESOURCES_API with only
                            // the item id, stored under the same key onItemToggled uses.
                            bundle.putInt("param_video_id", itemID);
                            handleApiError((RetrofitException) throwable, bundle, "DELETE_RESOURCES_API");
                        }
                    }
                }));
    }

    /**
     * For example, itemID 7 and batchID 3 give {"parentFolderId":3,"videosIdColl":[7]}.
     */
    private JsonObject buildDeleteResourceRequest(int itemID, int batchID) {
        JsonObject requestModel = new JsonObject();
        requestModel.addProperty("parentFolderId", batchID);
        JsonArray array = new JsonArray();
        array.add(itemID);
        requestModel.add("videosIdColl", array);
        return requestModel;
    }

    @Override
    public void retryRequest(Bundle bundle, String requestTAG) {
    }

    /**
     * Shared by deleteFolder and deleteBatchFolder. For example, itemId 5 gives
     * {"folderIdColl":[5]}.
     */
    private JsonObject buildFolderIdsRequest(int itemId) {
        JsonObject requestModel = new JsonObject();
        JsonArray array = new JsonArray();
        // The array holds exactly one id, since both callers delete one folder per call.
        array.add(itemId);
        requestModel.add("folderIdColl", array);
        return requestModel;
    }

    @Override
    public boolean isCurrentTutor(int id) {
        // Compares the given id with the current tutor id that DataManager returns, using plain
        // int equality.
        return id == getDataManager().getCurrentTutorId();
    }

    /**
     * An active item is sent as not hidden and an inactive one as hidden, using the YesNo values.
     */
    private JsonObject buildHiddenRequest(boolean isActive) {
        JsonObject requestModel = new JsonObject();
        requestModel.addProperty("isHidden", (isActive ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue()));
        return requestModel;
    }

    @Override
    public void removeAttachment(int folderId, Attachment attachment) {
        // Unlike addAttachment, this shows the loading indicator, and its error bundle keeps only
        // the attachment, not the folder id.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .deleteAttachment(getDataManager().getAccessToken(), buildDeleteAttachmentRequest(folderId, attachment))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel model) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().onAttachmentDeleted();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("PARAM_ATTACHMENT", attachment);
                            handleApiError((RetrofitException) throwable, bundle, "API_DELETE_ATTACHMENT");
                        }
                    }
                }));
    }

    @Override
    public void loadStudentBatchFolder(String folderId, String batchCode) {
        getMvpView().showLoading();
        Observable<FreeResourceV2ApiModel> observable =
                getDataManager().getFreeResources(getDataManager().getAccessToken(), folderId, batchCode);
        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<FreeResourceV2ApiModel>() {
                    @Override
                    public void accept(FreeResourceV2ApiModel baseResponseModel) {
                        if (isAttached()) {
                            getMvpView().showFolderDetails(baseResponseModel);
                            getMvpView().hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("PARAM_PARENT_FOLDER_ID", folderId);
                            bundle.putString("PARAM_BATCH_ID", batchCode);
                            handleApiError((RetrofitException) throwable, bundle, "GET_FREE_RESOURCES_API");
                        }
                    }
                }));
    }

    /**
     * For example, id 4 and an attachment with id 9 give {"folderId":4,"attachmentsIdColl":[9]}.
     */
    private JsonObject buildDeleteAttachmentRequest(int id, Attachment attachment) {
        JsonObject requestModel = new JsonObject();
        requestModel.addProperty("folderId", id);
        JsonArray jsonArray = new JsonArray();
        // The delete body names the attachment by its id alone, while the add body sends its file
        // fields and no id.
        jsonArray.add(attachment.getId());
        requestModel.add("attachmentsIdColl", jsonArray);
        return requestModel;
    }

    @Override
    public void deleteBatchFolder(int id, String name) {
        // Here name carries the batch code passed to deleteResource, with the same folderIdColl
        // body deleteFolder builds; as there, success calls only onFolderDeleted.
        getMvpView().showLoading();
        // The catch covers only exceptions thrown while the request is built and subscribed.
        // Errors emitted by the stream go to the error consumer instead.
        try {
            getCompositeDisposable().add(getDataManager()
                    .deleteResource(getDataManager().getAccessToken(), name, buildFolderIdsRequest(id))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<BaseResponseModel>() {
                        @Override
                        public void accept(BaseResponseModel model) {
                            if (isAttached()) {
                                getMvpView().onFolderDeleted();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (isAttached()) {
                                getMvpView().hideLoading();
                                handleApiError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
                            }
                        }
                    }));
        } catch (Exception e) {
            // An exception caught here is only printed; the view gets no callback, so the
            // indicator shown above is not hidden on this path.
            e.printStackTrace();
        }
    }


}
