package co.valmera.app.ui.tutor.testdetails.testupdate;

import co.valmera.app.ui.base.MvpView;

/**
 * View contract that receives the updated test time.
 */
public interface UpdateTestView extends MvpView {

    void onTimeUpdated(String time);

}
