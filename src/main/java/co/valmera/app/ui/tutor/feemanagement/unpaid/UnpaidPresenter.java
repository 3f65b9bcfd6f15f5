/*
 * Declares what the unpaid-fees screen asks of its presenter: paged transaction and summary
 * fetches by optional dates and tutor id, paging state, search query and stored tutor id.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import co.valmera.app.ui.base.MvpPresenter;

public interface UnpaidPresenter<V extends UnpaidView> extends MvpPresenter<V> {
    void fetchTransactions(String startDate, String endDate, int tutorId);
    void clearTransactions();
    boolean isLoading();
    boolean hasMore();
    void fetchSummary(String startDate, String endDate, int tutorId);
    void setSearchQuery(String searchName);
    void setDate(int month, int date, int year);

    boolean isAccountVerified();

    int getStoredTutorId();
}
