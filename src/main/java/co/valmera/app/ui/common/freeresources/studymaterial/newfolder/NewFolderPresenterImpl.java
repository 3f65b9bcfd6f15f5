package co.valmera.app.ui.common.freeresources.studymaterial.newfolder;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for creating and editing folders. Each request shows loading first and hides it only
 * if the view is still attached when the result arrives. On failure it saves the call's arguments
 * in a Bundle under a tag, and retryRequest maps that tag back to the same method.
 */
public class NewFolderPresenterImpl<V extends NewFolderView>
        extends BasePresenter<V> implements NewFolderPresenter<V> {

    /**
     * Null until setTags is called. getSelectedTags returns this same list, not a copy.
     */
    private ArrayList<NameId> arrTags;

    @Inject
    public NewFolderPresenterImpl(DataManager dataManager,
                               SchedulerProvider schedulerProvider,
                               io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getDownloadLocation() {
        return "ValmeraFreeResources";
    }


    @Override
    public String getImageUrl(String uploadUrl){
        // Example: for "a/upload/b.jpg", indexOf gives 2, so the insert position is 2 + 7 = 9. If
        // "upload/" is absent, indexOf returns -1 and the position becomes 6.
        String tutorial = uploadUrl;
        // inserts a blur transformation right after the "upload/" path segment
        String url = CommonUtils.insertAt(tutorial, "w_300,h_300,e_blur:500/", tutorial.indexOf("upload/") + "upload/".length());
        return url;
    }

    @Override
    public String getFileName(String pdf){
        // Example: "docs/notes.pdf" gives "notes.pdf". With no "/", lastIndexOf is -1, so the
        // whole string comes back.
        return pdf.substring(pdf.lastIndexOf("/") + 1);
    }

    @Override
    public String getFileExtension(String filename){
        // Keeps the dot, so "notes.pdf" gives ".pdf". With no "." it returns "".
        int dot = filename.lastIndexOf(".");
        return dot < 0 ? "" : filename.substring(dot);
    }

    @Override
    public ArrayList<NameId> getSelectedTags() {
        return arrTags;
    }

    @Override
    public void setTags(ArrayList<NameId> arrTags) {
        this.arrTags = arrTags;
    }

    /**
     * Joins the names of selected tags with commas, for example "Maths,Physics". With none
     * selected it returns "". Needs setTags first, since arrTags starts null.
     */
    @Override
    public String getCategoriesText() {
        StringBuilder categoriesString = new StringBuilder();
        for (int i=0; i < arrTags.size(); i++) {
            NameId tag = arrTags.get(i);
            if (tag.isSelected()){
                // The comma goes only between names, so there is never a leading or trailing
                // comma.
                if (categoriesString.length()==0){
                    categoriesString.append(tag.getName());
                } else {
                    categoriesString.append(",").append(tag.getName());
                }
            }
        }

        return categoriesString.toString();
    }

    @Override
    public void loadTags() {
        // showLoading runs before the request, so both callbacks below must hide it.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTags(
                getDataManager().getAccessToken(),
                AppConstants.YesNo.NO.getValue(),
                null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The result is delivered on the ui scheduler and may arrive after the view
                    // has detached. This check keeps it from calling a detached view.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showTags(response.getTagsList().getList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // No retry Bundle is kept here, and the matching branch in retryRequest
                        // does not read one.
                        if (throwable instanceof RetrofitException)
                            handleApiError((RetrofitException) throwable, null, "Get_Tags_API");
                    }
                }));
    }

    @Override
    public void createVideoSubfolder(String folderName, ArrayList<NameId> arrTags, int currentFolder) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createFreeResourceFolder(
                getDataManager().getAccessToken(),
                buildAddFolderParams(folderName, arrTags, currentFolder))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onAddFolderSuccess(folderName, arrTags, currentFolder);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // These keys must match the ones read back in retryRequest. currentFolder
                        // is stored as PARAM_FOLDER_ID and returned as the third argument, so -1
                        // survives a retry.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", currentFolder);
                        bundle.putString("PARAM_FOLDER_NAME", folderName);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", arrTags);

                        handleApiError((RetrofitException) throwable, bundle, "API_ADD_FREE_VIDEOS_FOLDER");
                    }
                }));
    }

    @Override
    public void createBatchSubfolder(String folderName, ArrayList<NameId> arrTags, int currentFolder, String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().createResource(
                getDataManager().getAccessToken(),
                batchCode,
                buildAddFolderParams(folderName, arrTags, currentFolder))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onAddBatchFolderSuccess(folderName, arrTags);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // Uses the same keys as the free-folder bundle, plus PARAM_BATCH_CODE,
                        // which retryRequest passes back as the fourth argument.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", currentFolder);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_FOLDER_NAME", folderName);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", arrTags);

                        handleApiError((RetrofitException) throwable, bundle, "API_ADD_BATCH_VIDEOS_FOLDER");
                    }
                }));
    }

    /**
     * Builds the add-folder body. Example: name "Maths", folder 12 and selected tags 3 and 7 give
     * {"name":"Maths","parentFolderId":12,"tagsIdColl":[3,7]}. Only selected tags are sent, so the
     * array may be empty but is always present.
     */
    private JsonObject buildAddFolderParams(String folderName, ArrayList<NameId> arrTags, int currentFolder){
        JsonObject params = new JsonObject();
        params.addProperty("name", folderName);

        // -1 means no parent, so the key is left out rather than sent as -1.
        if (currentFolder!=-1) params.addProperty("parentFolderId", currentFolder);

        JsonArray arrTagsIds = new JsonArray();
        for (NameId tag : arrTags) {
            if (tag.isSelected()) arrTagsIds.add(tag.getId());
        }
        params.add("tagsIdColl", arrTagsIds);

        return params;
    }

    @Override
    public void updateVideoSubfolder(int folderId, String folderName, ArrayList<NameId> arrTags) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateVideoFolder(
                getDataManager().getAccessToken(),
                folderId,
                buildEditFolderParams(folderName, arrTags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onEditFreeFolderSuccess(folderName, arrTags);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", folderId);
                        bundle.putString("PARAM_FOLDER_NAME", folderName);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", arrTags);

                        handleApiError((RetrofitException) throwable, bundle, "API_EDIT_FREE_VIDEOS_FOLDER");
                    }
                }));
    }

    @Override
    public void updateBatchSubfolder(int folderId, String folderName, ArrayList<NameId> arrTags, String batchCode) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateResourceFolder(
                getDataManager().getAccessToken(),
                batchCode,
                folderId,
                buildEditFolderParams(folderName, arrTags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onEditBatchFolderSuccess(folderName, arrTags);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", folderId);
                        bundle.putString("PARAM_BATCH_CODE", batchCode);
                        bundle.putString("PARAM_FOLDER_NAME", folderName);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", arrTags);

                        handleApiError((RetrofitException) throwable, bundle, "API_EDIT_BATCH_VIDEOS_FOLDER");
                    }
                }));
    }

    @Override
    public void updateFolder(int folderId, String folderName, ArrayList<NameId> arrTags) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().updateFolder(
                getDataManager().getAccessToken(),
                folderId,
                buildEditFolderParams(folderName, arrTags))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onEditFolderSuccess(folderName, arrTags);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_FOLDER_ID", folderId);
                        bundle.putString("PARAM_FOLDER_NAME", folderName);
                        bundle.putParcelableArrayList("PARAM_FOLDER_TAGS", arrTags);

                        handleApiError((RetrofitException) throwable, bundle, "API_EDIT_FOLDER");
                    }
                }));
    }

    /**
     * Differs from the add body: tag ids go under "tags" instead of "tagsIdColl", and no parent
     * folder is sent. Example: {"name":"Maths","tags":[3,7]}.
     */
    private JsonObject buildEditFolderParams(String folderName, ArrayList<NameId> arrTags){
        JsonObject params = new JsonObject();
        params.addProperty("name", folderName);

        JsonArray arrTagsIds = new JsonArray();
        for (NameId tag : arrTags) {
            if (tag.isSelected()) arrTagsIds.add(tag.getId());
        }
        params.add("tags", arrTagsIds);

        return params;
    }

    @Override
    public void retryRequest(Bundle retryBundle, String tag) {
        // Each case string must equal the tag the matching request passes to handleApiError. An
        // unmatched tag does nothing.
        switch (tag) {
            case "Get_Tags_API":
                loadTags();
                break;
            case "API_EDIT_FOLDER":
                // getInt returns 0 for a missing key, so these bundles must carry PARAM_FOLDER_ID.
                updateFolder(
                        retryBundle.getInt("PARAM_FOLDER_ID"),
                        retryBundle.getString("PARAM_FOLDER_NAME"),
                        retryBundle.getParcelableArrayList("PARAM_FOLDER_TAGS"));
                break;
            case "API_ADD_FREE_VIDEOS_FOLDER":
                createVideoSubfolder(
                        retryBundle.getString("PARAM_FOLDER_NAME"),
                        retryBundle.getParcelableArrayList("PARAM_FOLDER_TAGS"),
                        retryBundle.getInt("PARAM_FOLDER_ID"));
                break;
            case "API_ADD_BATCH_VIDEOS_FOLDER":
                createBatchSubfolder(
                        retryBundle.getString("PARAM_FOLDER_NAME"),
                        retryBundle.getParcelableArrayList("PARAM_FOLDER_TAGS"),
                        retryBundle.getInt("PARAM_FOLDER_ID"),
                        retryBundle.getString("PARAM_BATCH_CODE"));
                break;
            case "API_EDIT_FREE_VIDEOS_FOLDER":
                updateVideoSubfolder(
                        retryBundle.getInt("PARAM_FOLDER_ID"),
                        retryBundle.getString("PARAM_FOLDER_NAME"),
                        retryBundle.getParcelableArrayList("PARAM_FOLDER_TAGS"));
                break;
            case "API_EDIT_BATCH_VIDEOS_FOLDER":
                updateBatchSubfolder(
                        retryBundle.getInt("PARAM_FOLDER_ID"),
                        retryBundle.getString("PARAM_FOLDER_NAME"),
                        retryBundle.getParcelableArrayList("PARAM_FOLDER_TAGS"),
                        retryBundle.getString("PARAM_BATCH_CODE"));
                break;
        }
    }
}
