package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import co.valmera.app.ui.base.AppPresenter;

public interface AnnouncementPreviewPresenter<V extends AnnouncementPreviewView> extends AppPresenter<V> {
    void deleteAnnouncement(String batchCode, int announcementId);

    void editAnnouncement(String batchCode, int announcementId, String description);

    String formatDetails(String time, String tutorName);

    /**
     * True when ownerId equals the logged-in user's id. The activity uses it as its owner check.
     */
    boolean isBatchOwner(int ownerId);
}
