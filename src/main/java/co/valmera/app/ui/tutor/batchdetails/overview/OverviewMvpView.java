/*
 * Lists the callbacks the overview presenter makes on its screen after loading or changing data,
 * plus the activity it uses to read string resources.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

public interface OverviewMvpView extends MvpView {
    void showBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    void showStudentBatchDetails(BatchDetailsModel.BatchDetails batchDetails);

    /**
     * The presenter reads its date and time format strings from this activity.
     */
    AppCompatActivity getBaseActivity();

    /**
     * Called after the study material link is saved or deleted and the cached model has been
     * changed.
     */
    void updateStudyMaterialView();


}
