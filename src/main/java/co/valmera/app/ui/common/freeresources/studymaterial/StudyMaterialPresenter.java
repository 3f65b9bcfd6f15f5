/*
 * Presenter contract for the folder list: paged fetch by tags, search and sort, paging state,
 * offset reset, and deleting a folder by id.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import co.valmera.app.ui.base.MvpPresenter;

public interface StudyMaterialPresenter<V extends StudyMaterialView> extends MvpPresenter<V> {
    void fetchFolders(String selectedFolders, String searchQuery, String sortId);
    /**
     * In StudyMaterialPresenterImpl, hasMore returns whether more pages remain.
     */
    boolean hasMore();
    boolean isLoading();
    void resetOffset();
    void deleteFolder(int folderModel);
}
