/*
 * View contract for the test report screen, declaring nothing beyond MvpView.
 */
package co.valmera.app.ui.student.cms.report;

import co.valmera.app.ui.base.MvpView;

public interface TestReportView extends MvpView {

}
