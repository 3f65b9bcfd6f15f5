/*
 * Presenter contract for the tag screen, creating a tag from entered text.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import co.valmera.app.ui.base.MvpPresenter;

public interface SelectTagsPresenter<V extends SelectTagsView> extends MvpPresenter<V> {

    void addTag(String tag);
}
