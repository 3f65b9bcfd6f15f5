/*
 * Declares the operations the homework fragment and adapter need from their presenter: page
 * loading and merging, date formatting, search text, batch and co-owner state, and role checks.
 * The fragment sets the batch and settings, then drives loadHomeworks, resetHomeworks and
 * setLoadingMore, and checks isLoading and hasMore before paging.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface HomeworkPresenter<V extends HomeworkView> extends MvpPresenter<V> {

    String formatDate(long time, String format);

    /**
     * Takes the last shown item, or null when nothing is shown yet, plus the new page, and returns
     * the items the adapter appends.
     */
    ArrayList<HomeworkItem> mergePage(HomeworkItem lastItem, ArrayList<HomeworkItem> items);

    void loadHomeworks();

    void setBatch(BatchBaseModel batch);

    void setCoownerSettings(BatchCoownerSettings coownerSettings);

    void setSearchText(String searchField);

    /**
     * The fragment passes the batch's owner id here to decide edit rights.
     */
    boolean isBatchOwner(int resId);

    void setLoadingMore(boolean loadingMore);

    boolean hasMore();

    boolean isLoading();

    BatchBaseModel getBatch();

    BatchCoownerSettings getCoownerSettings();

    void resetHomeworks();

    boolean isAccountVerified();
}
