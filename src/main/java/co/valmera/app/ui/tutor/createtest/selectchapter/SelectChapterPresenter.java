/*
 * Presenter contract that adds a chapter fetch for a given subject id.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import co.valmera.app.ui.base.MvpPresenter;

public interface SelectChapterPresenter<V extends SelectChapterView> extends MvpPresenter<V> {

    void fetchChapters(int subjectId);

}
