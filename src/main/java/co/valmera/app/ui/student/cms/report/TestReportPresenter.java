/*
 * Presenter contract for the test report screen, adding nothing beyond MvpPresenter.
 */
package co.valmera.app.ui.student.cms.report;

import co.valmera.app.ui.base.MvpPresenter;

public interface TestReportPresenter<V extends TestReportView> extends MvpPresenter<V> {

}
