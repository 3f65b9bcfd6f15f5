/*
 * Callbacks through which the enquiry presenter delivers a loaded page of enquiries and the
 * caretaker tutor list to the view.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface EnquiriesView extends MvpView {
    void showEnquiries(ArrayList<Enquiry> enquiries);

    void showCaretakerTutors(GetTutorsModel getTutorsModel);
}
