/*
 * The operations the details screen asks its presenter for: add or delete a batch co-owner, a fee
 * caretaker or an enquiry caretaker. Each outcome comes back through a callback on the view.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import co.valmera.app.ui.base.MvpPresenter;

public interface CownerDetailsMvpPresenter<V extends CownerDetailsView> extends MvpPresenter<V> {

    void addCowner(String batchCode, String cownerName, String cownerMobile);

    void deleteCaretaker(int id);

    void addEnquiryCaretaker(String name, String mobile);
    void deleteEnquiryCaretaker(int id);

    void deleteCowner(String batchCode, int id);

    void addCaretaker(String cownerName, String cownerMobile);
}
