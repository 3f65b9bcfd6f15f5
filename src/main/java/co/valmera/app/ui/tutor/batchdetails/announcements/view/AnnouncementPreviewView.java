/*
 * The view contract the preview presenter calls back into: edit and delete results, the shown
 * batch, the hosting activity, and an analytics hook for each action.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import co.valmera.app.data.model.base.BatchBaseModel;
import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

public interface AnnouncementPreviewView extends MvpView {
    void onAnnouncementDeleted();

    void onAnnouncementEdited(String description);

    BatchBaseModel getBatch();

    AppCompatActivity getActivity();

    void trackDelete();

    void trackEdit();
}
