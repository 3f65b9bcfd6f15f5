/*
 * Presenter contract for loading one test's instructions from a token and test id.
 */
package co.valmera.app.ui.student.cms.instructions;

import co.valmera.app.ui.base.MvpPresenter;

public interface InstructionsPresenter<V extends InstructionsView> extends MvpPresenter<V> {
    void loadTestInstructions(String token, String testId);
}
