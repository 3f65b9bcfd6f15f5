package co.valmera.app.ui.student.cms.taketest;

import co.valmera.app.data.model.cms.test.SingleTest;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * V limits presenters to views that implement TakeTestView.
 */
public interface TestTakingPresenter<V extends TakeTestView> extends MvpPresenter<V> {

    void startTest(String testId, SingleTest singleTest, String testName, long duration, int maxMarks);

    void showAlert(String title, String message);
}
