/*
 * Operations the delete-users screen calls on its presenter: paged fetching and offset reset,
 * search filtering, deletion by id, and the loading and more-data checks used for infinite scroll.
 */
package co.valmera.app.ui.tutor.deleteuser;

import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface DeleteUserMvpPresenter<V extends DeleteUserView> extends MvpPresenter<V> {

    void fetchUsers();

    void deleteUsers(ArrayList<Integer> userIds);

    boolean hasMoreData();

    boolean isLoading();

    void setSearchQuery(String searchQuery);

    void resetOffset();
}
