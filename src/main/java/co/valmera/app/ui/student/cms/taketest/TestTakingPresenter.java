package co.valmera.app.ui.student.cms.taketest;

import co.valmera.app.data.model.cms.test.SingleTest;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * V limits presenters to views that implement TestTakingView.
 */
public interface TestTakingPresenter<V extends TestTakingView> extends MvpPresenter<V> {

    /**
     * Submits the chosen answers of singleTest; duration is the seconds taken.
     */
    void startTest(String testId, SingleTest singleTest, String testName, long duration, int maxMarks);

    /**
     * Starts the test on the server with the CMS access token (title) and the test id (message).
     */
    void showAlert(String title, String message);
}
