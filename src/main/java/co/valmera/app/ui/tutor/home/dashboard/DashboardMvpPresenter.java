package co.valmera.app.ui.tutor.home.dashboard;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Presenter contract for the dashboard. loadDashboard starts a fetch, and the other methods read
 * stored user data.
 */
public interface DashboardMvpPresenter<V extends DashboardView> extends MvpPresenter<V> {
    void loadDashboard();

    boolean isProTutor();

    String getUserName();

    String getProfilePicUrl();
}
