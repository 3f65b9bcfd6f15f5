/*
 * Extends the base MvpPresenter with the resource list, folder, search, paging and batch
 * operations of the resources screen; VideoResourceAdapter also calls isTutor, which this
 * interface inherits rather than declares.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the resources screen. The adapter calls formatDuration and formatTags
 * to build row labels.
 */
public interface ResourcesMvpPresenter<V extends ResourcesView> extends MvpPresenter<V> {
    /**
     * The adapter passes a resource's duration string here, despite the parameter name, and only
     * when that string is non-empty.
     */
    String formatDuration(String videoId);
    String formatTags(ArrayList<NameId> tags);
    void resetPaging();
    void deleteResource(int msg);
    void renameResource(int position, String newTitle);
    void setResourceActive(int position, boolean b);

    void setBatch(BatchBaseModel batch);

    void createFolder(String folderName, String s);

    void clearSearch();

    void setResourceHidden(int position, boolean b);

    void updateFolderName(String folderName, String s);

    void setSearchVisible(boolean b);

    void refreshData();

    BatchBaseModel getBatch();
    boolean isItemSelected(int position);

    boolean isSearchActive();
}
