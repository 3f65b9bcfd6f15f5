/*
 * Presenter contract for the home screen. To the drawer presenter it adds id access, a
 * force-update check, token and user-model access, and a user-details fetch.
 */
package co.valmera.app.ui.tutor.home;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.ui.common.drawer.DrawerPresenter;

public interface HomeMvpPresenter<V extends HomeView> extends DrawerPresenter<V> {
    int getSelectedBatchId();

    void setViewingStudentId(int userId);
    void checkForceUpdate(String appId, String versionCode);

    String getAccessToken();
    UserBaseModel getUserModel();
    void fetchUserDetails();
}
