package co.valmera.app.ui.tutor.createbatch.selectstudents;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Loads the current students of a batch.
 */
public interface SelectStudentsPresenter<V extends SelectStudentsView> extends MvpPresenter<V> {

    void loadStudents(String batchCode);
}
