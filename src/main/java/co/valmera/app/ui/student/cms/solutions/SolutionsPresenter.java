/*
 * Presenter contract for the solutions screen, which loads a test's solutions for an entity.
 */
package co.valmera.app.ui.student.cms.solutions;

import co.valmera.app.ui.base.MvpPresenter;

public interface SolutionsPresenter<V extends SolutionsView> extends MvpPresenter<V> {

    void fetchSolutions(String testId, String entityId, String entityType);
}
