package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface AnnouncementHistoryView extends MvpView {
    /**
     * Called once for each successfully fetched page with that page's notices.
     */
    void showHistory(ArrayList<NoticeHistoryItem> items);
    AppCompatActivity getActivity2();
}
