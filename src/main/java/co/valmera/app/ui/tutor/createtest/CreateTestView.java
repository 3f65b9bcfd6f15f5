package co.valmera.app.ui.tutor.createtest;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.MvpView;

/**
 * Both methods receive the same cloned model after a save succeeds.
 */
public interface CreateTestView extends MvpView {

    void showAssignedTest(TestBaseModel testBaseModel);

    void showUpdatedTest(TestBaseModel testBaseModel);

}
