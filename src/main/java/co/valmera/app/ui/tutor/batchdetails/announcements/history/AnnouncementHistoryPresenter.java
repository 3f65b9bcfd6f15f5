/*
 * Declares what the history fragment and adapter call on their presenter: row text formatting,
 * merging and paged loading of notices with a loading flag, the search query, an ownership check
 * and clearing.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * The fragment and the adapter both use this contract. V must be a AnnouncementHistoryView.
 */
public interface AnnouncementHistoryPresenter<V extends AnnouncementHistoryView> extends MvpPresenter<V> {
    String getLabel(String time, String tutorName);

    /**
     * lastItem is null for the first page; on later pages the fragment passes its last shown
     * notice and appends the returned list.
     */
    ArrayList<NoticeHistoryItem> mergeNotices(NoticeHistoryItem lastItem, ArrayList<NoticeHistoryItem> notices);

    void loadNotices(String batchCode);

    boolean hasMore();

    /**
     * The fragment passes the batch's owner id here.
     */
    boolean isBatchOwner(int resId);

    void setSearchQuery(String query);

    boolean isLoading();

    void setLoading(boolean isLoading);

    void clearNotices();

    String getNoticeTitle(String date);
}
