package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.TimeUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for the paged notice history. It keeps offset, page size and the more/loading flags
 * between requests, so one instance must serve one list.
 */
public class AnnouncementHistoryPresenterImpl<V extends AnnouncementHistoryView> extends BasePresenter<V> implements AnnouncementHistoryPresenter<V> {

    private String batchCode;
    /**
     * offset counts the notices already received. pageSize is both the request limit and the
     * threshold that decides whether another page exists.
     */
    private int offset = 0, pageSize = 10;
    private boolean hasMore = false, loading = false;

    @Inject
    public AnnouncementHistoryPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadNotices(String batchCode) {
        getMvpView().showLoading();

        Observable<NoticeHistoryModel> observable;
        // Tutors and students use different endpoints. For students, a viewing student id of -1 is
        // sent as null.
        if (isTutor())
            observable = getDataManager().getBatchAnnouncements(getDataManager().getAccessToken(), batchCode, pageSize, offset, this.batchCode);
        else
            observable = getDataManager().getStudentAnnouncements(getDataManager().getAccessToken(), batchCode, pageSize, offset, this.batchCode, getDataManager().getViewingStudentId() == -1 ? null : getDataManager().getViewingStudentId());

        getCompositeDisposable().add(observable
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(noticeHistoryModel -> {
                    // A result that arrives after the view detached is dropped, so neither the
                    // flags nor the view are touched.
                    if (isAttached()) {
                        setLoading(false);
                        // A short page is taken as the last one, so offset is not advanced. With
                        // pageSize 10, a full page moves offset from 0 to 10. A later page of 4
                        // leaves it at 10 and clears hasMore.
                        if(noticeHistoryModel.getData().size() < pageSize)
                            hasMore = false;
                        else {
                            hasMore = true;
                            offset += noticeHistoryModel.getData().size();
                        }
                        getMvpView().showHistory(noticeHistoryModel.getData());
                        getMvpView().hideLoading();
                    }
                }, throwable -> {
                    if (isAttached()) {
                        setLoading(false);
                        getMvpView().hideLoading();
                        // The batch code is saved under "param_batch_code" so that retryRequest
                        // can repeat the same call.
                        Bundle args = new Bundle();
                        args.putString("param_batch_code",batchCode);
                        // Every error from the call is assumed to be a RetrofitException. Any
                        // other type would throw ClassCastException here.
                        handleApiError((RetrofitException) throwable, args,"Notice_History_API");
                    }
                }));
    }

    @Override
    public boolean hasMore() {
        // Reports hasMore, which is true only after a full page.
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
    public void setSearchQuery(String query) {
        // The query is kept in this.batchCode and goes out as the last fetch argument, separate
        // from the batchCode parameter.
        this.batchCode = query;
    }

    @Override
    public void clearNotices() {
        offset = 0;
        pageSize = 10;
        hasMore = false;
        loading = false;
    }

    @Override
    public String getNoticeTitle(String time) {
        // The day-level date is both the header text and the comparison key used in mergeNotices.
        return TimeUtils.convertToIst(time, getMvpView().getActivity2().getString(R.string.date_format_Z_gmt), "dd  MMM  yyyy");
    }

    @Override
    public String getLabel(String time, String name) {
        return "by " + name + " at " + TimeUtils.convertToIst(time,getMvpView().getActivity2().getString(R.string.date_format_Z_gmt), getMvpView().getActivity2().getString(R.string.chat_date_format));
    }

    // Inserts a date header item before each notice whose day differs from the previous one
    @Override
    public ArrayList<NoticeHistoryItem> mergeNotices(NoticeHistoryItem notice, ArrayList<NoticeHistoryItem> items) {
        ArrayList<NoticeHistoryItem> updatedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            NoticeHistoryItem current = items.get(i);
            // With no preceding notice, the first item always gets a header. An empty items list
            // returns an empty list.
            if (notice == null && i == 0) {
                updatedItems.add(new NoticeHistoryItem(items.get(i).getTime(), true));
                updatedItems.add(items.get(i));
            } else {
                // At i == 0, the comparison is against the notice passed in. For days 1, 1, 2 with
                // a null notice, the result is header, a, b, header, c.
                NoticeHistoryItem prev = (i == 0) ? notice : items.get(i - 1);
                if (!getNoticeTitle(current.getTime()).equals(getNoticeTitle(prev.getTime()))) {
                    updatedItems.add(new NoticeHistoryItem(current.getTime(), true));
                }
                updatedItems.add(current);
            }
        }
        return updatedItems;
    }

    @Override
    public boolean isBatchOwner(int code) {
        return code == getDataManager().getCurrentTutorId();
    }

    @Override
    public void retryRequest(Bundle args, String apiTag) {
        // Only "Notice_History_API" is retried. Any other tag is ignored.
        switch (apiTag) {
            case "Notice_History_API":
                loadNotices(args.getString("param_batch_code"));
                break;
        }
    }
}
