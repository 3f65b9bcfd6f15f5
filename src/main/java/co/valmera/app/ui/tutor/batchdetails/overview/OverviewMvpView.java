package co.valmera.app.ui.tutor.batchdetails.overview;

import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;

/**
 * The view contract that OverviewPresenter drives.
 */
public interface OverviewMvpView extends MvpView {
    void showBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    void showStudentBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    /**
     * The presenter reads its date format strings through this activity.
     */
    BaseActivity getBaseActivity();

    void updateStudyMaterialView();


}
