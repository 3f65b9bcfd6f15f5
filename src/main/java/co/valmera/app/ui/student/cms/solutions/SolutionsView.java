/*
 * View contract for the solutions screen, which receives the loaded solution data to display.
 */
package co.valmera.app.ui.student.cms.solutions;

import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.ui.base.MvpView;

public interface SolutionsView extends MvpView {

    void showSolutions(TestSolutionResponse.TestSolutionData response);
}
