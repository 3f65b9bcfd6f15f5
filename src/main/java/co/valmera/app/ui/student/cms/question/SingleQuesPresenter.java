package co.valmera.app.ui.student.cms.question;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Fixes the presenter contract to SingleQuesView and adds nothing to MvpPresenter.
 */
public interface SingleQuesPresenter<V extends SingleQuesView> extends MvpPresenter<V> {

}
