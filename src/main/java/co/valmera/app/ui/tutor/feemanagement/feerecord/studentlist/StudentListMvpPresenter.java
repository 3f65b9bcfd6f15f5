/*
 * Contract the student list screen uses to drive paging and searching, to read the tutor id it
 * sends with each request, and to query account status.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentListMvpPresenter<V extends StudentListView> extends MvpPresenter<V> {
    void searchStudents(int showAllItems);
    void setSearchQuery(String q);
    boolean hasMore();
    void setLoading(boolean loading);
    boolean isLoading();
    void resetPagination();

    boolean isAccountVerified();

    int getStoredTutorId();
}
