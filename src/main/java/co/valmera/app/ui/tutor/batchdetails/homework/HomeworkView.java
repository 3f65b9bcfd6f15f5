/*
 * Defines the contract for a view that receives a list of homework items to show, on top of the
 * app's base MvpView.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface HomeworkView extends MvpView {
    void showHomeworks(ArrayList<HomeworkItem> homeworkBaseModels);
}
