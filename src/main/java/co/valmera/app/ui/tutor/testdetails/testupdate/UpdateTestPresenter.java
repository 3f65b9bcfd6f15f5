/*
 * Presenter contract that sends a batch test's new time, with a start time that may be null.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate;

import co.valmera.app.ui.base.MvpPresenter;

public interface UpdateTestPresenter<V extends UpdateTestView> extends MvpPresenter<V> {

    void updateTestTime(int testId, String batchCode, String testTime, String startTestTime);

}
