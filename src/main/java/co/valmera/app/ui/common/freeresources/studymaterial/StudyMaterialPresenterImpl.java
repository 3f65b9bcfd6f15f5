/*
 * Loads folders in pages of 20 and deletes folders, reporting to the attached view. fetchFolders
 * sends the access token, tag ids, search text, sort key, page size and current offset, then on
 * the UI thread updates the offset and the hasMore flag before handing the page to showFolders.
 * The fragment reads isLoading and hasMore to decide on next-page loads and calls resetOffset
 * before full reloads. A failed request packs its arguments into a Bundle so retryRequest can send
 * it again by tag.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudyMaterialPresenterImpl<V extends StudyMaterialView> extends BasePresenter<V> implements StudyMaterialPresenter<V> {


    /**
     * Number of folders already fetched for the current listing; it moves forward only after a
     * full page.
     */
    private int offset = 0;
    private boolean hasMore = true;
    /**
     * True from the start of a fetch until its result arrives while the view is attached.
     */
    private boolean loading = false;

    @Inject
    public StudyMaterialPresenterImpl(DataManager dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchFolders(String tagIds, String searchQuery, String sortId) {
        setLoading(true);
        getMvpView().showLoading();
        // Example: offset 0 fetches items 1 to 20; a full page moves offset to 20, and a following
        // page of 7 sets hasMore to false while offset stays at 20.
        getCompositeDisposable().add(getDataManager().getFolders(getDataManager().getAccessToken(), tagIds, searchQuery, sortId, 20, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(getFoldersModel -> {
                    // Results that arrive after detachView are dropped entirely, including the
                    // loading reset.
                    if (isAttached()) {
                        setLoading(false);
                        // A page smaller than 20 means there is nothing more to load
                        if (getFoldersModel.getFoldersData().getFoldersList().size() < 20) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                            offset += 20;
                        }
                        getMvpView().hideLoading();
                        getMvpView().showFolders(getFoldersModel.getFoldersData());
                    }

                }, throwable -> {
                    if (isAttached()) {
                        setLoading(false);
                        getMvpView().hideLoading();
                        // The request's arguments go into the bundle so a retry repeats the same
                        // filters; the offset is read again when the retry runs.
                        Bundle bundle = new Bundle();

                        bundle.putString("PARAM_TAGS", tagIds);
                        bundle.putString("PARAM_SEARCH", searchQuery);
                        bundle.putString("PARAM_SORT_BY", sortId);

                        // Only RetrofitException errors are passed on to handleApiError.
                        if (throwable instanceof RetrofitException) {
                            handleApiError((RetrofitException) throwable, bundle, "API_GET_FOLDERS");
                        }
                    }
                }));

    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetOffset() {
        offset = 0;
    }

    @Override
    public void deleteFolder(int folderModel) {
        getMvpView().showLoading();
        // The body comes from buildDeleteRequest; on success, the reload that onFolderDeleted
        // starts handles what the screen shows next.
        getCompositeDisposable().add(getDataManager().deleteFolder(getDataManager().getAccessToken(), buildDeleteRequest(folderModel))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> {
                    if (isAttached()) {
                        getMvpView().onFolderDeleted();
                    }

                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_DELETE_FOLDER", folderModel);
                        handleApiError((RetrofitException) throwable, bundle, "API_DELETE_FOLDER");
                    }
                }));
    }

    /**
     * Replays a failed request by its tag; unknown tags are ignored.
     */
    @Override
    public void retryRequest(Bundle bundle, String tag) {
        switch (tag) {
            case "API_GET_FOLDERS":
                String tagIds = bundle.getString("PARAM_TAGS");
                String searchQuery = bundle.getString("PARAM_SEARCH");
                String sortById = bundle.getString("PARAM_SORT_BY");
                fetchFolders(tagIds, searchQuery, sortById);
                break;
            case "API_DELETE_FOLDER":
                deleteFolder(bundle.getInt("PARAM_DELETE_FOLDER"));
                break;
        }
    }

    /**
     * Example: id 42 gives {"folderIdColl":[42]}.
     */
    private JsonObject buildDeleteRequest(int id) {
        JsonObject delObj = new JsonObject();
        JsonArray jsonElements = new JsonArray();
        jsonElements.add(id);
        delObj.add("folderIdColl", jsonElements);
        return delObj;
    }

}
