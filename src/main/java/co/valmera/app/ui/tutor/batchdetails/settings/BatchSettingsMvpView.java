/*
 * Callbacks the presenter makes on the settings view: it hands over loaded settings, reports for
 * each permission whether its update succeeded or failed, and signals a deleted batch.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.ui.base.MvpView;

public interface BatchSettingsMvpView extends MvpView {
    void showBatchSettings(BatchSettingsModel.BatchSettings batchSettings);

    void onPermissionUpdated(BatchCoownerSettings.PERMISSIONS permissions);

    void onPermissionUpdateFailed(BatchCoownerSettings.PERMISSIONS permissions);

    /**
     * Called after a successful deletion, just before logScreenEvent.
     */
    void onBatchDeleted();
}
