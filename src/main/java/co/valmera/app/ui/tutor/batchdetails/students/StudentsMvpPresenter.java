/*
 * Presenter contract for the students screen: paged loading by batch and list type, paging,
 * loading and search state, an ownership check, and answering join requests.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudentsMvpPresenter<V extends StudentsMvpView> extends MvpPresenter<V> {

    void loadStudents(String batchCode,String type);

    boolean hasMore();

    void setHasMore(boolean hasMore);

    boolean getLoading();

    String getSearchQuery();

    void setSearchQuery(String searchQuery);

    void resetOffset();

    boolean isBatchOwner(int ownerId);

    void updateStudentRequest(String batchCode, int studentId, boolean accept);
}
