package co.valmera.app.ui.student.cms.instructions;

import co.valmera.app.data.model.cms.test.TestInstructions;
import co.valmera.app.ui.base.MvpView;

public interface InstructionsView extends MvpView {
    /**
     * Runs on the UI thread after instructions load successfully.
     */
    void showTestInstructions(TestInstructions instructions);
}
