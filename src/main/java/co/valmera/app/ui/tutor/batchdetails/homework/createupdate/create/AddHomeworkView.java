/*
 * View contract for the add-homework screen, adding nothing to MvpView.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import co.valmera.app.ui.base.MvpView;

public interface AddHomeworkView extends MvpView {

}
