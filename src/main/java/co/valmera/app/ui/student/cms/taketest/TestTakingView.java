package co.valmera.app.ui.student.cms.taketest;

import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.ui.base.MvpView;

/**
 * Screen contract for taking a test, on top of the base MvpView callbacks.
 */
public interface TestTakingView extends MvpView {
    void showTestDetails(TestGetResponse response);
    void showSubmitResult(SubmitTestResponse.SubmitTestData data);
    void showProgress();
    void hideProgress();
}
