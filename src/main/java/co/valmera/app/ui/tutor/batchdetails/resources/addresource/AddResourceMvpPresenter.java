/*
 * Declares what AddResourceActivity needs from its presenter. It holds setters and getters for the
 * fetched YouTube item, the chosen tags, the mode, the batch and the parent folder, plus the
 * fetchYoutubeVideo and loadTags requests.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

public interface AddResourceMvpPresenter<V extends AddResourceView> extends MvpPresenter<V> {

    void setYoutubeItem(YoutubeItem youtubeItem);

    YoutubeItem getYoutubeItem();

    String formatDuration(String youtubeDuration);

    /**
     * The activity passes the id returned by extractYoutubeId, not the full link.
     */
    void fetchYoutubeVideo(String link);

    boolean isFreeResource();

    void setSelectedTags(ArrayList<NameId> selectedTags);

    ArrayList<NameId> getSelectedTags();

    String getSelectedTagNames();

    void setFreeResource(boolean freeResource);

    void loadTags();

    void setVideoLink(String videoLink);

    void setBatch(BatchBaseModel batch);

    /**
     * Receives the PARENT_FOLDER_ID extra, and only when the intent carries it.
     */
    void setParentFolderId(int intExtra);
}
