package co.valmera.app.ui.tutor.batchdetails.homework;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for a batch's homework list. It keeps the paging state (offset, pageSize, hasMore,
 * loading) across page requests, so one instance should serve one list.
 */
public class HomeworkPresenterImpl<V extends HomeworkView> extends BasePresenter<V> implements HomeworkPresenter<V> {

    private boolean hasMore;
    private boolean loading;
    private BatchBaseModel batch;
    private int offset = 0;
    private int pageSize = 10;
    private String searchText;
    private BatchCoownerSettings coownerSettings;

    @Inject
    public HomeworkPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        this.hasMore = true;
        this.loading = false;
    }

    @Override
    public void loadHomeworks() {
        ((HomeworkView) getMvpView()).showLoading();
        // Fetches one page of up to pageSize items starting at offset for the batch's code.
        // setBatch must have been called first. A viewing student id of -1 is sent as null.
        getCompositeDisposable().add(getDataManager().getHomeworks(getDataManager().getAccessToken(), batch.getBatchCode(), null, pageSize, offset, searchText,
                getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // Results arriving after the view has detached are dropped, so no view call
                    // runs on a dead screen.
                    if (isAttached()) {
                        setLoadingMore(false);
                        // A short page marks the end of the list and leaves offset unchanged. A
                        // full page advances offset by its size: 10 items fetched at offset 20
                        // make the next request start at 30.
                        if (model.getHomeWorksModel().getHomeworks().size() < pageSize) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                            offset += model.getHomeWorksModel().getHomeworks().size();
                        }

                        ((HomeworkView) getMvpView()).hideLoading();
                        ((HomeworkView) getMvpView()).showHomeworks(model.getHomeWorksModel().getHomeworks());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setLoadingMore(false);
                        ((HomeworkView) getMvpView()).hideLoading();
                        // The "Get_Homeworks_API" tag must match the one checked in retryRequest,
                        // or a retry will not refetch the list.
                        handleApiError((RetrofitException) throwable, null, "Get_Homeworks_API");
                    }
                }));
    }

    @Override
    public ArrayList<HomeworkItem> mergePage(HomeworkItem lastItem, ArrayList<HomeworkItem> pageItems) {
        ArrayList<HomeworkItem> modified = new ArrayList<>();
        for (int i = 0; i < pageItems.size(); i++) {

            HomeworkItem currItem = pageItems.get(i);

            if (lastItem == null && i == 0) {
                modified.add(new HomeworkItem(pageItems.get(i).getSubmissionDate(), true));
                modified.add(pageItems.get(i));
                continue;
            }

            HomeworkItem prevItem = (i == 0) ? lastItem : pageItems.get(i - 1);


            // Months are compared through the formatted "MMM yyyy" text, so the same month in
            // different years still gets its own header.
            String currMonthYr = formatDate(currItem.getSubmissionDate(), "MMM yyyy");
            String prevMonthYr = formatDate(prevItem.getSubmissionDate(), "MMM yyyy");

            if (!currMonthYr.equals(prevMonthYr)) {
                modified.add(new HomeworkItem(currItem.getSubmissionDate(), true));
            }

            modified.add(currItem);
        }
        return modified;
    }

    @Override
    public String formatDate(long timestamp, String format) {
        return CommonUtils.formatMillis(timestamp, format);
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
    public void setLoadingMore(boolean value) {
        loading = value;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public BatchCoownerSettings getCoownerSettings() {
        return coownerSettings;
    }

    @Override
    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    @Override
    public void resetHomeworks() {
        // Clears paging for a fresh load. hasMore stays false until the next page response sets it
        // again.
        this.offset = 0;
        this.pageSize = 10;
        this.hasMore = false;
        this.loading = false;
    }

    @Override
    public boolean isAccountVerified() {
        return getDataManager().getTutorPremiumStatus() == 1;
    }

    @Override
    public boolean isBatchOwner(int arg) {
        return arg == getDataManager().getCurrentTutorId();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Only the homework list request is retried. Any other tag is ignored.
        if (tag.equals("Get_Homeworks_API")) {
            loadHomeworks();
        }
    }
}
