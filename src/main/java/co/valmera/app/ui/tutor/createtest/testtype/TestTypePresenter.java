/*
 * Presenter contract for the test type screen that adds nothing to MvpPresenter.
 */
package co.valmera.app.ui.tutor.createtest.testtype;

import co.valmera.app.ui.base.MvpPresenter;

public interface TestTypePresenter<V extends TestTypeView> extends MvpPresenter<V> {

}
