package co.valmera.app.ui.tutor.signups;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The presenter calls these only on the UI scheduler and only while the view is attached.
 * getBaseActivity supplies the country calling code.
 */
public interface SignUpsView extends MvpView {
    /**
     * toClear says whether the rows replace the list or are appended to it.
     */
    void showSignUps(boolean toClear, SignUpsModel signUpsResponse);

    void showBatches(ArrayList<BatchBaseModel> batches);

    AppCompatActivity getBaseActivity();

    void onAddStudentSuccess();

    void showInvalidMobileError();

    void onAddStudentsFinished();
}
