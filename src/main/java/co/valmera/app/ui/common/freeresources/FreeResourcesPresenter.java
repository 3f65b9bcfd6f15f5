package co.valmera.app.ui.common.freeresources;

import co.valmera.app.ui.base.MvpPresenter;

public interface FreeResourcesPresenter<V extends FreeResourcesView> extends MvpPresenter<V> {

    /**
     * Loads the tags of the free resources for the filter.
     */
    void fetchTags();
}
