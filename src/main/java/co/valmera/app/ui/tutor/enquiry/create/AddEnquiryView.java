/*
 * View contract adding the call that closes the screen after success.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import co.valmera.app.ui.base.MvpView;

public interface AddEnquiryView extends MvpView {

    void finishWithResult();
}
