package co.valmera.app.ui.tutor.createbatch.selectitem;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.utils.AppConstants;

/**
 * Adds a new course (under the category parentId) or subject (under the course parentId).
 */
public interface SelectItemPresenter<V extends SelectItemView> extends MvpPresenter<V> {

    void addOption(AppConstants.SelectOptionType type, int parentId, String name);
}
