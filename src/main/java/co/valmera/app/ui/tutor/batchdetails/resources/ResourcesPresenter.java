/*
 * Drives the resources screen for either a batch or the free resource library, chosen by the
 * freeResources flag. It calls DataManager endpoints on the io scheduler and delivers results to
 * the attached ResourcesView on the ui scheduler. Every call shows loading first, and each
 * callback checks isAttached before touching the view, because the response can arrive after the
 * view has gone. Error callbacks hand the RetrofitException to handleApiError with an API name
 * and, for most calls, a Bundle of the call's arguments; retryRequest reads the same keys back to
 * repeat the call. Batch-mode calls dereference batch, so setBatch must run before them.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.resources.ResourceItemModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ResourcesPresenter<V extends ResourcesView> extends BasePresenter<V>
        implements ResourcesMvpPresenter<V> {
    /**
     * Supplies the batch code for the batch-mode endpoints; it stays null until setBatch is
     * called.
     */
    private BatchBaseModel batch;
    /**
     * Cleared by the constructor, by resetPaging and by each completion callback; setRefreshing is
     * the only other writer.
     */
    private boolean refreshing;
    /**
     * Picks the free-library endpoints over the batch ones in deleteResource, refreshData and
     * clearSearch; it is written through setSearchVisible and returned by isSearchActive.
     */
    private boolean freeResources;
    /**
     * Search text forwarded to both resource list endpoints.
     */
    private String searchQuery;

    /**
     * Folder id sent when loading a free-library folder, and saved in that call's retry Bundle.
     */
    private String parentFolderId = "";
    /**
     * Paging window for loadResources: resourceOffset and pageSize go into each request, and
     * resetPaging restores them to 0 and 20.
     */
    private int resourceOffset = 0;
    private int pageSize = 20;
    /**
     * Set true after a full page and false after a short one.
     */
    private boolean hasMorePages = false;

    @Inject
    public ResourcesPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        refreshing = false;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Call this before reloading from the first page; otherwise the next loadResources continues
     * from the advanced offset.
     */
    @Override
    public void resetPaging() {
        resourceOffset = 0;
        pageSize = 20;
        hasMorePages = false;
        refreshing = false;
    }

    /**
     * Only free-library mode reloads here, by refetching the current folder; in batch mode the
     * call does nothing.
     */
    @Override
    public void clearSearch() {
        if (freeResources) {
            loadFreeFolder();
        }
    }

    /**
     * Fetches one page of the batch's resources, filtered by selectedTag and ordered by the sort
     * option's API key. Tutors use the batch endpoint; everyone else uses the student endpoint,
     * which also takes the current student id, sent as null when it is -1. Within this class it is
     * reached only through retryRequest.
     */
    @SuppressWarnings("ConstantConditions")
    private void loadResources(String selectedTag, ResourcesAdapter.SortOrder resourceSortOption) {
        getMvpView().showLoading();

        Observable<ResourceItemModel> lObservable;

        if (isTutor()) {
            lObservable = getDataManager().getBatchResources(getDataManager().getAccessToken(), batch.getBatchCode(),
                    selectedTag, pageSize, resourceOffset, resourceSortOption.getApiKeyValue(), searchQuery);
        } else {
            lObservable = getDataManager().getStudentResources(getDataManager().getAccessToken(), batch.getBatchCode(),
                    selectedTag, pageSize, resourceOffset, resourceSortOption.getApiKeyValue(), searchQuery,
                    getDataManager().getCurrentStudentId() == -1 ? null : getDataManager().getCurrentStudentId());
        }

        getCompositeDisposable().add(lObservable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(resourceApiModel -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        // Paging example with pageSize 20: a first page of 20 items sets
                        // hasMorePages and moves the offset to 20. A second page of 7 items is
                        // short, so hasMorePages turns false and the offset stays at 20.
                        if (resourceApiModel.getResourceData().getResourceItems().size() < pageSize)
                            hasMorePages = false;
                        else {
                            hasMorePages = true;
                            resourceOffset += resourceApiModel.getResourceData().getResourceItems().size();
                        }
                        getMvpView().showResourceList(resourceApiModel.getResourceData().getResourceItems(), resourceApiModel.getResourceData().getTotalCount());
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().hideLoading();
                        // The tag and sort option are stored under the keys that the
                        // Get_Resources_API case in retryRequest reads, so both sides must change
                        // together.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("param_sort_by", resourceSortOption);
                        bundle.putString("param_tags", selectedTag);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Resources_API");
                    }
                }));
    }

    /**
     * Loads the free-library folder named by parentFolderId and passes the result to
     * showResourceDetails. Its retry case ignores the Bundle and reads the field again.
     */
    private void loadFreeFolder() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getVideoFolderResources(getDataManager().getAccessToken(), parentFolderId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(freeFolder -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().showResourceDetails(freeFolder);
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PARAM_PARENT_FOLDER_ID", parentFolderId);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Free_Resources_API");
                    }
                }));

    }

    /**
     * In free mode the id is wrapped in a videosIdColl array body; in batch mode it is sent
     * together with the batch code. On success the view shows a toast, refreshes its list and logs
     * a screen event.
     */
    @Override
    public void deleteResource(int videoId) {
        getMvpView().showLoading();

        Observable<BaseResponseModel> lResponseObservable;

        if (freeResources) {
            lResponseObservable = getDataManager().deleteVideo(getDataManager().getAccessToken(), buildVideoIdsBody(videoId));
        } else {
            lResponseObservable = getDataManager().deleteBatchResource(getDataManager().getAccessToken(), batch.getBatchCode(), videoId);
        }
        getCompositeDisposable().add(lResponseObservable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(nameModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showToast("Deleted Successfully !!");
                        getMvpView().refreshList();
                        getMvpView().logScreenEvent();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        // param_video_id is also used by the active/inactive retry; retryRequest
                        // tells the two apart by API name.
                        bundle.putInt("param_video_id", videoId);
                        handleApiError((RetrofitException) throwable, bundle, "Delete_Resources_API");
                    }
                }));
    }

    /**
     * Updates one batch resource's hidden flag through buildHiddenBody. On success the view's
     * setRefreshing receives the same active flag.
     */
    @Override
    public void setResourceActive(int contentId, boolean active) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateBatchResource(getDataManager().getAccessToken(), batch.getBatchCode(),
                contentId, buildHiddenBody(active))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseBody -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().setRefreshing(active);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("param_video_id", contentId);
                        bundle.putBoolean("PARAM_ACTIVE_INACTIVE", active);
                        handleApiError((RetrofitException) throwable, bundle, "API_ACTIVE_INACTIVE");
                    }
                }));
    }

    /**
     * Builds a body with a one-element array, e.g. id 42 gives {"videosIdColl":[42]}.
     */
    private JsonObject buildVideoIdsBody(int videoId) {
        JsonObject requestBody = new JsonObject();
        JsonArray videosIds = new JsonArray();
        videosIds.add(Integer.valueOf(videoId));
        requestBody.add("videosIdColl", videosIds);

        return requestBody;
    }

    // An active resource is sent as not hidden
    private JsonObject buildHiddenBody(boolean b) {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("isHidden",
                Integer.valueOf(b ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue()));

        return requestBody;
    }

    /**
     * Reloads the tag list, not the resources. Free mode asks for tags with a null batch code and
     * batch mode with the batch's code; both pass the YesNo.YES value as the first argument. Only
     * a RetrofitException reaches handleApiError, with no Bundle, which the Get_Tags_API retry
     * does not need; any other error just hides loading.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void refreshData() {
        getMvpView().showLoading();

        Observable<TagsListModel> observable;

        if (freeResources) {
            observable = getDataManager().getTags(getDataManager().getAccessToken(), Integer.valueOf(AppConstants.YesNo.YES.getValue()), (String) null);
        } else {
            observable = getDataManager().getTags(getDataManager().getAccessToken(), Integer.valueOf(AppConstants.YesNo.YES.getValue()), batch.getBatchCode());
        }

        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tagsListModel -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTags(tagsListModel.getTagsList().getList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        if (throwable instanceof RetrofitException)
                            handleApiError((RetrofitException) throwable, null, "Get_Tags_API");
                    }
                }));
    }

    // Formats the time as [HH:][MM:]SS, leaving out zero hours and zero leading minutes
    @Override
    public String formatDuration(String string) {
        String temp = "";

        // The string is parsed with the time_format_date_chat pattern, then read back field by
        // field through a Calendar.
        Date date = CommonUtils.parseDate(string,
                getMvpView().getBaseActivity().getString(R.string.time_format_date_chat));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Worked example: hour 0, minute 12, second 45 skips the hour, and the minutes give "12:"
        // and the seconds "45", so the result is "12:45". Hour 1, minute 0, second 5 keeps the
        // zero minutes because the hour is non-zero, so all three fields appear.
        if (calendar.get(Calendar.HOUR_OF_DAY) != 0) {
            temp = temp.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)))).concat(":");
        }

        if (calendar.get(Calendar.HOUR_OF_DAY) != 0 || calendar.get(Calendar.MINUTE) != 0) {
            temp = temp.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.MINUTE))))
                    .concat(":");
        }

        temp = temp.concat(CommonUtils.padTwoDigits(String.valueOf(calendar.get(Calendar.SECOND))));

        // An all-zero time leaves only the padded seconds, so a lone "00" is widened to make a
        // zero duration read 00:00.
        if (temp.equals("00")) {
            temp = "00:00";
        }
        return temp;
    }

    /**
     * Joins tag names with ", ", e.g. Algebra and Geometry give "Algebra, Geometry". Null or empty
     * input gives an empty string. The separator is added whenever the builder already holds text.
     */
    @Override
    public String formatTags(ArrayList<NameId> tags) {
        String textToShow = "";

        if (tags == null || tags.size() == 0) {
            return textToShow;
        }

        StringBuilder selectedCategories = new StringBuilder();
        for (int index = 0; index < tags.size(); index++) {
            NameId selectedTag = tags.get(index);
            if (selectedCategories.length() == 0) {
                selectedCategories.append(selectedTag.getName());
            } else {
                selectedCategories.append(", ").append(selectedTag.getName());
            }
        }

        textToShow = selectedCategories.toString();
        return textToShow;
    }

    @Override
    public boolean isItemSelected(int selectedTutorId) {

        // True when the given id equals the current tutor id held by DataManager.
        return selectedTutorId == getDataManager().getCurrentTutorId();
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    /**
     * Returns the free-library flag; this method and setSearchVisible share the freeResources
     * field.
     */
    @Override
    public boolean isSearchActive() {
        return freeResources;
    }

    @Override
    public void setSearchVisible(boolean freeResources) {
        this.freeResources = freeResources;
    }

    /**
     * Sends folderName and parentId through getFreeResourceFolder and shows the returned folder
     * details. A failure is filed under Get_Free_Resources_API, so a retry runs loadFreeFolder.
     */
    @Override
    public void createFolder(String folderName, String parentId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getFreeResourceFolder(getDataManager().getAccessToken(), folderName, parentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(freeFolder -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().showResourceDetails(freeFolder);
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_PARENT_FOLDER_ID", parentId);
                        bundle.putString("PARAM_BATCH_ID", folderName);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Free_Resources_API");
                    }
                }));
    }

    /**
     * Sends folderName and parentId through getFreeResources and shows the returned folder. Its
     * errors use the same API name and Bundle keys as createFolder.
     */
    @Override
    public void updateFolderName(String folderName, String parentId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getFreeResources(getDataManager().getAccessToken(), folderName, parentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(freeFolder -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().showResourceDetails(freeFolder);
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setRefreshing(false);
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_PARENT_FOLDER_ID", parentId);
                        bundle.putString("PARAM_BATCH_ID", folderName);
                        handleApiError((RetrofitException) throwable, bundle, "Get_Free_Resources_API");
                    }
                }));
    }

    /**
     * Deletes a free-library video folder (hide) or a study-material folder. On success the view
     * refreshes through refreshList. retryRequest has no case for API_DELETE_FOLDER, so a retry
     * does nothing.
     */
    @Override
    public void setResourceHidden(int dataId, boolean hide) {
        getMvpView().showLoading();

        Observable<BaseResponseModel> observable;
        if (hide) {
            observable = getDataManager().deleteVideoFolders(getDataManager().getAccessToken(), buildFolderIdBody(dataId));
        } else {
            observable = getDataManager().deleteFolder(getDataManager().getAccessToken(), buildFolderIdBody(dataId));
        }

        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseBody -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().refreshList();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        handleApiError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
                    }
                }));
    }

    /**
     * Passes newName and a folderIdColl body holding id, and refreshes the list on success. The
     * catch only covers exceptions thrown while building the chain; request failures go to the
     * error callback.
     */
    @Override
    public void renameResource(int id, String newName) {
        getMvpView().showLoading();
        try {
            getCompositeDisposable().add(getDataManager().deleteResource(getDataManager().getAccessToken(), newName, buildFolderIdBody(id))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(responseBody -> {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().refreshList();
                        }
                    }, throwable -> {
                        if (isAttached()) {
                            getMvpView().hideLoading();
                            handleApiError((RetrofitException) throwable, null, "API_DELETE_FOLDER");
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"folderIdColl":[id]}. If building throws, the stack trace is printed and null is
     * returned, so callers can receive a null body.
     */
    private JsonObject buildFolderIdBody(int id) {
        JsonObject requestBody = null;
        try {
            requestBody = new JsonObject();
            JsonArray folderIds = new JsonArray();
            folderIds.add(Integer.valueOf(id));
            requestBody.add("folderIdColl", folderIds);
        } catch (Exception e) {
            e.printStackTrace();
            requestBody = null;
        }
        return requestBody;
    }

    /**
     * Re-runs the call named by apiName, using the arguments that its error callback saved in the
     * Bundle; a name with no case falls through with no action. The Get_Tags_API and
     * Get_Free_Resources_API cases never read the Bundle, so it may be null for them.
     */
    @Override
    public void retryRequest(Bundle bundle, String apiName) {
        switch (apiName) {
            case "Get_Resources_API":
                loadResources(bundle.getString("param_tags"),
                        (ResourcesAdapter.SortOrder) bundle.getSerializable("param_sort_by"));
                break;
            case "Get_Free_Resources_API":
                loadFreeFolder();
                break;
            case "Delete_Resources_API":
                deleteResource(bundle.getInt("param_video_id"));
                break;
            case "Get_Tags_API":
                refreshData();
                break;
            case "API_ACTIVE_INACTIVE":
                setResourceActive(bundle.getInt("param_video_id"),
                        bundle.getBoolean("PARAM_ACTIVE_INACTIVE"));
                break;
        }
    }
}
