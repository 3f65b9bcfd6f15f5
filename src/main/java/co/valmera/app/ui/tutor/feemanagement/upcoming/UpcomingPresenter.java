/*
 * Contract the fragment relies on for paged fee transactions, totals, search and reminders; paging
 * state is exposed through resetPaging, hasMore and isLoading.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming;

import co.valmera.app.ui.base.MvpPresenter;

public interface UpcomingPresenter<V extends UpcomingView> extends MvpPresenter<V> {
    boolean isLoading();

    void setSearchQuery(String query);

    boolean hasMore();

    void loadFeeTransactions(String startDate, String endDate, int tutorId);

    void resetPaging();

    void loadFeeSummary(String startDate, String endDate, int tutorId);

    void setCustomDateRange(int startDateInMillis, int endDateInMillis, int timeUnitId);

    boolean isAccountVerified();

    int getStoredTutorId();
}
