/*
 * Loads students page by page for the list screen and hands each page to the view. It keeps the
 * offset, the page size, whether more pages exist and a loading flag; the activity reads these to
 * decide when to fetch and resets them for a new search. Each request runs on the io scheduler,
 * reports back on the ui scheduler and is held in the composite disposable. Results and errors are
 * ignored once the view has detached.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StudentListPresenter<V extends StudentListView> extends BasePresenter<V> implements StudentListMvpPresenter<V> {


    /**
     * Null means the request carries no text filter.
     */
    private String searchQuery;
    /**
     * offset counts the rows already received for the current query; pageSize stays at 10.
     */
    private int offset = 0, pageSize = 10;
    private boolean hasMore = true, loading = false;

    @Inject
    public StudentListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    @Override
    public void setSearchQuery(String q) {
        this.searchQuery = q;
    }

    @Override
    public void resetPagination() {
        offset = 0;
        pageSize = 10;
        hasMore = true;
        loading = false;

    }

    @Override
    public void searchStudents(final int showAllItems) {
        getMvpView().showLoading();
        // Set before the request is made, so scroll events arriving while it runs do not start
        // another page.
        setLoading(true);
        // A value of -1 means no caretaker tutor id is sent
        getCompositeDisposable().add(getDataManager().searchStudents(getDataManager().getAccessToken(), pageSize, offset, searchQuery, 1, showAllItems == -1 ? null : showAllItems)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(searchStudentModel -> {
                    if (isAttached()) {
                        setLoading(false);
                        // A short page ends paging. With a page size of 10, a full page of 10
                        // moves the offset from 0 to 10; a following page of 4 sets hasMore to
                        // false and leaves the offset at 10.
                        if (searchStudentModel.getStudentsList().size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                            offset += searchStudentModel.getStudentsList().size();
                        }
                        getMvpView().hideLoading();
                        getMvpView().showStudents(searchStudentModel.getStudentsList());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setLoading(false);
                        getMvpView().hideLoading();
                        // Keeps the tutor id that was sent, so retryRequest can repeat the same
                        // request.
                        Bundle bundle = new Bundle();
                        bundle.putInt("CARETAKER_TUTOR_ID", showAllItems);
                        handleApiError((RetrofitException) throwable, bundle, "Students_List_API");
                    }
                }));
    }

    @Override
    public boolean isAccountVerified() {
        // Only a premium status of exactly 1 counts as verified.
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only retries tagged by searchStudents' error path are handled here.
        if (tag.equals("Students_List_API")) {
            searchStudents(bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    /**
     * The tutor whose fees are shown (PaymentsActivity stores it), -1 for the user's own.
     */
    @Override
    public int getStoredTutorId() {
        return getDataManager().getCaretakerTutorId();
    }
}
