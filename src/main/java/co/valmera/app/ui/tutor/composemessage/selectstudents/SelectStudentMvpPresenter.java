package co.valmera.app.ui.tutor.composemessage.selectstudents;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Adds nothing beyond MvpPresenter.
 */
public interface SelectStudentMvpPresenter<V> extends MvpPresenter<V> {

}
