/*
 * Lets the presenter hand a loaded batch list back to the screen, which TestTypeFragment
 * implements.
 */
package co.valmera.app.ui.tutor.createtest.testtype;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface TestTypeView extends MvpView {

    void onBatchesLoaded(ArrayList<BatchBaseModel> batches);
}
