/*
 * View contract for the home screen. It adds to the drawer view a force-update dialog toggle and a
 * refresh hook, both called by HomePresenter.
 */
package co.valmera.app.ui.tutor.home;

import co.valmera.app.ui.common.drawer.DrawerView;

public interface HomeView extends DrawerView {
    void setUpdateDialogVisible(boolean isVisible);
    void refresh();
}
