package co.valmera.app.ui.student.cms.question;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Fixes the presenter contract to SingleQuesMvpView and adds nothing to MvpPresenter.
 */
public interface SingleQuesMvpPresenter<V extends SingleQuesMvpView> extends MvpPresenter<V> {

}
