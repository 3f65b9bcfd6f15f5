/*
 * The edit presenter calls this to hand the loaded homework detail to its screen.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.ui.base.MvpView;

public interface EditHomeworkView extends MvpView {

    void showHomeworkDetail(HomeworkDetail homeworkDetail);
}
