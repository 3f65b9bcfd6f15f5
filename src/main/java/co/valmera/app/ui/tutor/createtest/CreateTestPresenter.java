package co.valmera.app.ui.tutor.createtest;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

/**
 * Assigns the test built by the create-test steps to its batch; the result comes back through
 * CreateTestView.
 */
public interface CreateTestPresenter<V extends CreateTestView> extends MvpPresenter<V> {

    void saveTest(TestBaseModel testModel);

    /**
     * The logged-in tutor's name.
     */
    String getUserName();

    int getUserId();
}
