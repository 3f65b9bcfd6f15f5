/*
 * Lists what the enquiry details presenter calls on its screen: showing activities, a status,
 * batches and outcomes, clearing the form and closing. getBaseActivity supplies the context used
 * for string resources and the country code.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface EnquiryDetailsView extends MvpView {

    void showEnquiryActivities(ArrayList<EnquiryActivity> activities);

    void showEnquiryStatus(EnquiryStatus status);

    void finishActivity();

    void clearActivityForm();

    void showBatches(ArrayList<BatchBaseModel> batchList);

    void refreshEnquiryData();

    void showStudentAdded();

    void showInvalidMobileError();

    AppCompatActivity getBaseActivity();
}
