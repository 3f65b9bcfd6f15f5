package co.valmera.app.ui.common.counselling;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Paging operations the activity drives: load a page, check loading and remaining pages, reset.
 */
public interface CounsellingPresenter<V extends CounsellingView> extends MvpPresenter<V> {
    void loadCounsellingVideos();

    boolean canLoadMore();

    boolean isLoading();

    void resetPage();
}
