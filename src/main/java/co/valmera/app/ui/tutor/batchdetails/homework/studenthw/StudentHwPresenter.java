/*
 * Declares the student homework presenter as a plain MvpPresenter with no extra operations.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentHwPresenter<V extends StudentHwView> extends MvpPresenter<V> {
}
