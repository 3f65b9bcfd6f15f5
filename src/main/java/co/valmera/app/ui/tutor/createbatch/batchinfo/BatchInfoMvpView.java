/*
 * Callbacks the batch-info presenter makes on its view once course, subject and batch-code
 * requests finish.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import co.valmera.app.ui.base.MvpView;

public interface BatchInfoMvpView extends MvpView {

    void showCourseList();

    void showSubjectList();

    void showCoursesError();

    void showSubjectsError();

    void updateBatchCodeState(boolean state, boolean isUpdate);
}
