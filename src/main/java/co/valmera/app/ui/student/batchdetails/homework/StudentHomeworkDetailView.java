package co.valmera.app.ui.student.batchdetails.homework;

import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.ui.base.MvpView;

/**
 * The student's view of one homework.
 */
public interface StudentHomeworkDetailView extends MvpView {

    void showHomeworkDetail(HomeworkDetail homeworkDetail);
}
