/*
 * Presenter contract for topic selection, adding a chapter-based topic fetch.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import co.valmera.app.ui.base.MvpPresenter;

public interface SelectTopicPresenter<V extends SelectTopicView> extends MvpPresenter<V> {
    void fetchTopics(int chapterId);
}
