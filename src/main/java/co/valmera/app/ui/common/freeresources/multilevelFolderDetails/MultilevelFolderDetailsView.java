package co.valmera.app.ui.common.freeresources.multilevelFolderDetails;

import android.content.Context;

import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.ui.base.MvpView;

/**
 * The folder page as its presenter drives it.
 */
public interface MultilevelFolderDetailsView extends MvpView {

    /**
     * A study-material folder: its subfolders and attachments.
     */
    void showFolderDetails(MultilevelFolderResponse folder);

    /**
     * A video folder: its subfolders and videos.
     */
    void showFolderDetails(FreeResourceV2ApiModel folder);

    /**
     * Reloads the folder after an attachment was added (or failed to be).
     */
    void refreshFolders();

    /**
     * Shows the empty state when the folder holds nothing.
     */
    void showNoResults();

    /**
     * Hides the empty state and reloads the folder after a video was deleted.
     */
    void onVideoDeleted();

    /**
     * A subfolder was deleted.
     */
    void onFolderDeleted();

    /**
     * An attachment was removed.
     */
    void onAttachmentDeleted();

    /**
     * A video was made active (true) or inactive (false).
     */
    void showSearchBar(boolean isActive);

    Context getActivityContext();
}
