/*
 * Contract for the paid-fees presenter: it loads pages of paid transactions and a paid summary for
 * a date range, and exposes paging, search and loading state.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import co.valmera.app.ui.base.MvpPresenter;

public interface PaidPresenter<V extends PaidView> extends MvpPresenter<V> {
    void loadTransactions(String startDate, String endDate, int caretakerTutorId);

    void loadSummary(String startDate, String endDate, int caretakerTutorId);

    boolean hasMore();

    void setSearchQuery(String searchQuery);

    boolean isLoading();

    void resetOffset();

    boolean isAccountVerified();

    int getStoredTutorId();
}
