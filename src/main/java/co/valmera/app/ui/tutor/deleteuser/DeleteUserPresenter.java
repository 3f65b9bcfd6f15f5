/*
 * Loads users in pages of 20 and deletes users for the attached view, running each request on the
 * io scheduler and delivering results on the ui scheduler. offset, hasMore and loading hold the
 * paging state that the activity reads and resets: resetOffset before a fresh list, isLoading and
 * hasMoreData before asking for the next page. Results reach the view only while it is attached.
 * Failures go to handleApiError with a tag and bundle that retryRequest uses to repeat the same
 * call.
 */
package co.valmera.app.ui.tutor.deleteuser;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeleteUserPresenter<V extends DeleteUserView> extends BasePresenter<V>
        implements DeleteUserMvpPresenter<V> {
    /**
     * hasMore starts true so the first scroll-triggered fetch is allowed; loading stays true from
     * fetchUsers until its response or error arrives.
     */
    private boolean hasMore, loading;
    /**
     * Where the next page starts; it advances by 20 only after a full page.
     */
    private int offset;
    private String searchQuery;

    @Inject
    public DeleteUserPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        offset = 0;
        hasMore = true;
        loading = false;
    }

    @Override
    public void fetchUsers() {
        getMvpView().showLoading();
        setLoading(true);
        // The page size 20 here must match the 20 used below for the short-page check and the
        // offset step.
        getCompositeDisposable().add(getDataManager().getDeleteUsersList(getDataManager().getAccessToken(), 20, offset, searchQuery, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        // A page shorter than 20 means there is nothing more to load
                        if (response.getDeleteUsersData().getUsers().size() < 20) {
                            setHasMoreData(false);
                        } else {
                            setHasMoreData(true);
                            // e.g. the offset goes 0, 20, 40 as full pages arrive; a page of 7
                            // leaves it unchanged and stops further paging.
                            offset += 20;
                        }
                        setLoading(false);

                        getMvpView().onUsersLoaded(response.getDeleteUsersData());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        setLoading(false);
                        Bundle bundle = new Bundle();
                        // An empty bundle is enough here because retrying this call needs only the
                        // offset and query this presenter already holds.
                        handleApiError((RetrofitException) throwable, bundle, "API_GET_USERS");
                    }
                }));
    }

    @Override
    public void deleteUsers(ArrayList<Integer> userIds) {
        getMvpView().showLoading();
        // All ids are sent as one comma-separated string built by joinUserIds.
        getCompositeDisposable().add(getDataManager().deleteUsers(getDataManager().getAccessToken(), joinUserIds(userIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        getMvpView().onUsersDeleted();

                        // Exactly one id counts as a single delete for tracking, which is what the
                        // activity's row delete icon sends.
                        getMvpView().trackDeleteEvent(userIds.size() == 1);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();

                        Bundle bundle = new Bundle();
                        // The ids go into the bundle so retryRequest can resend the same list.
                        bundle.putIntegerArrayList("PARAM_USER_IDS", userIds);
                        handleApiError((RetrofitException) throwable, bundle, "API_DELETE_USERS");
                    }
                }));
    }

    /**
     * e.g. [4, 9, 12] becomes "4,9,12" with no trailing comma; an empty list yields an empty
     * string.
     */
    private String joinUserIds(ArrayList<Integer> ids) {
        StringBuilder userIds = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                userIds.append(ids.get(i));
            } else {
                userIds.append(ids.get(i)).append(",");
            }
        }
        return userIds.toString();
    }

    @Override
    public boolean hasMoreData() {
        return hasMore;
    }

    public void setHasMoreData(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public void resetOffset() {
        offset = 0;
    }

    @Override
    public void retryRequest(Bundle dataBundle, String apiClicked) {
        if (apiClicked.equals("API_GET_USERS")){
            fetchUsers();
        } else if (apiClicked.equals("API_DELETE_USERS")){
            deleteUsers(dataBundle.getIntegerArrayList("PARAM_USER_IDS"));
        }
    }
}
