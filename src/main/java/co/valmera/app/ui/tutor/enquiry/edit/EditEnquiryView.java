/*
 * Callback through which the host receives the enquiry once it has been edited.
 */
package co.valmera.app.ui.tutor.enquiry.edit;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.MvpView;

public interface EditEnquiryView extends MvpView {
    void onEnquiryEdited(Enquiry enquiry);
}
