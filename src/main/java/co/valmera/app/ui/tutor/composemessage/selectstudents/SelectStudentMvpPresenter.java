/*
 * Presenter contract for the student picker; it adds nothing beyond the base presenter methods.
 */
package co.valmera.app.ui.tutor.composemessage.selectstudents;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

public interface SelectStudentMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

}
