/*
 * Declares the presenter contract for batch settings: local checks on ownership, the resources
 * feature and account verification, plus requests to load settings, change a co-owner permission
 * or delete a batch.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.ui.base.MvpPresenter;

public interface BatchSettingsMvpPresenter<V extends BatchSettingsMvpView> extends MvpPresenter<V> {
    boolean isBatchOwner(int id);

    boolean isResourceManagementEnabled();

    boolean isAccountVerified();

    void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission, boolean status);

    void fetchBatchSettings(String batchCode);

    void deleteBatch(String batchCode);
}
