package co.valmera.app.ui.student.cms.question;

import co.valmera.app.ui.base.MvpView;

/**
 * View contract for the single question screen. It adds no methods to MvpView.
 */
public interface SingleQuesView extends MvpView {

}
