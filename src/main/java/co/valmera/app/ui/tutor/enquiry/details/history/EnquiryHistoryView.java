package co.valmera.app.ui.tutor.enquiry.details.history;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.enquiry.EnquiryHistory;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface EnquiryHistoryView extends MvpView {

    void showEnquiryHistory(ArrayList<EnquiryHistory> histories);

    /**
     * The presenter reads string resources through this activity when it formats dates.
     */
    AppCompatActivity getBaseActivity();
}
