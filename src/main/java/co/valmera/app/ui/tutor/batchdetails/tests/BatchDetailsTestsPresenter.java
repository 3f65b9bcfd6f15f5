package co.valmera.app.ui.tutor.batchdetails.tests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.MvpPresenter;

/*    Presenter Interface for inter communication between the View (Fragment/Activity) and the presenter. */
public interface BatchDetailsTestsPresenter<V extends BatchDetailsTestsView> extends MvpPresenter<V> {

    /**
     * Loads the tests of the batch.
     * @param batchCode code of the batch
     */
    void loadBatchTests(String batchCode);
    /**
     * Fetches the link for a test and hands it to the view along with the same model.
     */
    void openTestLink(TestBaseModel model);

    boolean isBatchOwner(int tutorId);

    /**
     * The implementation reads incoming time strings using the date_format_Z_gmt pattern.
     */
    String formatTimeLabel(String endTime);
    String formatDate(String endTime);
    String formatDateTime(String time);
}
