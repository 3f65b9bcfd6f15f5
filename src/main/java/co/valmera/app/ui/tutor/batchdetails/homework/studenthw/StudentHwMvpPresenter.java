package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Adds nothing beyond MvpPresenter, so the activity uses only inherited members.
 */
public interface StudentHwMvpPresenter<V extends StudentHwMvpView> extends MvpPresenter<V> {
}
