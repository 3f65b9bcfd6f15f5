package co.valmera.app.ui.tutor.signups;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface SignUpsMvpPresenter<V extends SignUpsView> extends MvpPresenter<V> {
    /**
     * toClear restarts paging from offset 0. A non-null searchQuery turns paging off for that
     * request.
     */
    public void fetchSignUps(boolean toClear, String searchQuery);

    // Whether more sign-up pages can be fetched
    public boolean hasMore();

    /**
     * This flag is only stored for callers to read back. fetchSignUps sets it to true.
     */
    public void setLoading(boolean isLoading);

    public boolean isLoading();

    public void loadBatches();

    void addStudent(String name, String mobile, ArrayList<BatchBaseModel> batches);

    // Formats a phone number as +91 followed by its last ten digits
    public String formatMobileNumber(String topic);

    /**
     * All of the contacts are sent with one batchCode.
     */
    void addStudentsFromContacts(ArrayList<ContactModel> listSelectedContacts, String batchCode);
}
