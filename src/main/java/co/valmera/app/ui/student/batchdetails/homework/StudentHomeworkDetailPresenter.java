package co.valmera.app.ui.student.batchdetails.homework;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentHomeworkDetailPresenter<V extends StudentHomeworkDetailView> extends MvpPresenter<V> {

    /**
     * Loads one homework of the batch; a parent sees it for the student being viewed.
     */
    void loadHomeworkDetail(String batchCode, int homeworkId);
}
